/*
 * A subject study-record model uses these callbacks to return the subject list and, separately,
 * one subject's PracticeReportBean with the list position it was requested for.
 */
package com.belnetia.question_jszg.presenter.studyrecord;

import com.belnetia.question_jszg.bean.PracticeReportBean;
import com.belnetia.question_jszg.bean.studyrecord.SubjectRecordBean;

import java.util.List;

/**
 * Description:科目学习记录Model To Presenter
 */
public interface ISubjectRecordFragmentM2P {

    void onM2PListDataCallBack(List<SubjectRecordBean.DataBean.ListBean> list);//科目列表数据

    void onM2PDetailDataCallBack(PracticeReportBean detailBean, int position);//科目详情数据
}
