/*
 * Five callbacks: a whole UserBean, a String from onM2PHeadData, a UserBean.DataBean, a
 * SubjectBean.DataBean list, and a bind-cancel signal with no arguments.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.UserBean;

import java.util.List;

public interface IPersonaInfoActivityM2P {
    void onM2PDataCallBack(UserBean data);

    void onM2PHeadData(String data);

    void onM2PUserInfoDataCallBack(UserBean.DataBean data);

    void onM2PSubjectDataCallBack(List<SubjectBean.DataBean> data);

    void onM2PonBindCancelDataCallBack();
}
