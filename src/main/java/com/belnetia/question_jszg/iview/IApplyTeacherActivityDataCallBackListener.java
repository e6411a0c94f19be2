/*
 * Callback contract delivering either a list of subject entries or a single message string to an
 * implementer.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.SubjectBean;

import java.util.List;

public interface IApplyTeacherActivityDataCallBackListener {
    void onSubjectDataCallBack(List<SubjectBean.DataBean> list);

    void onDataCallBack(String msg);
}
