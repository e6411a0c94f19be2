/*
 * Callback with two entry points: one receives a list of subject study-record items, and the other
 * receives a practice report together with the id of the subject it belongs to.
 */
package com.belnetia.question_jszg.iview.studyrecord;

import com.belnetia.question_jszg.bean.PracticeReportBean;
import com.belnetia.question_jszg.bean.studyrecord.SubjectRecordBean;

import java.util.List;

public interface ISubjectDataCallBackListener {

    void onListDataCallBack(List<SubjectRecordBean.DataBean.ListBean> list);

    void onDetailDataCallBack(PracticeReportBean practiceReportBean, int mSubjectId);
}
