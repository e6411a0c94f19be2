/*
 * Callback contract for a main screen: APK download progress as an int plus a completion
 * notification, version data, user data beans through two methods, a subject list, and a phone
 * string.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.bean.VersionBean;

import java.util.List;

public interface IMainActivityDataCallBackListener {
    void onDownloadAPKProgressDataCallBack(int value);

    void onDownloadAPKCompleteDataCallBack();

    void onUpdateVersionDataCallBack(VersionBean.DataBean dataBean);

    void onSubjectDataCallBack(UserBean.DataBean dataBean);

    void onDataCallBack(List<SubjectBean.DataBean> list);

    void onUpdateSubjectDataCallBack(UserBean.DataBean dataBean);

    void onGetPhoneDataCallBack(String phone);
}
