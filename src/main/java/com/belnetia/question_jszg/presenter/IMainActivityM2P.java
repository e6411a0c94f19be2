/*
 * Main screen results arrive through separate callbacks: the subject list, user info, version
 * info, APK download progress and completion, the updated subject, and a phone number.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.bean.VersionBean;

import java.util.List;

public interface IMainActivityM2P {
    //加载成功
    void onM2PDataCallBack(List<SubjectBean.DataBean> list);
    /**
     * Receives a UserBean.DataBean, the same type that the subject-update callback receives.
     */
    void onM2PSubjectDataCallBack(UserBean.DataBean data);
    void onM2PVersionDataCallBack(VersionBean.DataBean data);
    void onM2PDownloadAPKProgressDataCallBack(int data);
    void onM2PDownloadAPKCompleteDataCallBack();
    void onM2PUpdateSubjectDataCallBack(UserBean.DataBean data);
    void onM2PGetPhoneDataCallBack(String phone);
}
