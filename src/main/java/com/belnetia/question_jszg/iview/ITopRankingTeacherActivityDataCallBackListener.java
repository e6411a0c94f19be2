/*
 * Declares one callback that receives a list of subject data entries.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.SubjectBean;

import java.util.List;

public interface ITopRankingTeacherActivityDataCallBackListener {
    void onDataCallBack(List<SubjectBean.DataBean> subjectList);
}
