/*
 * Declares callbacks that receive a whole UserBean, its nested data part, a path string, a subject
 * list, or a signal with no payload.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.UserBean;

import java.util.List;

public interface IPersonaInfoActivityDataCallBackListener {
    void onDataCallBack(UserBean userInfo);

    void onHeadData(String path);

    void onSubjectDataCallBack(List<SubjectBean.DataBean> subjectList);

    void onUserInfoDataCallBack(UserBean.DataBean userInfo);

    void onBindCancelDataCallBack();
}
