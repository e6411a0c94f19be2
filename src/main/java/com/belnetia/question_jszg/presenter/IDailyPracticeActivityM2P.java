/*
 * Declares seven methods. Five receive lists: Strings, exam paper beans, subject data, and section
 * data at two nesting levels. onM2PNotMoreData takes no arguments.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.ExaminationPaperListBean;
import com.belnetia.question_jszg.bean.SectionBean;
import com.belnetia.question_jszg.bean.SubjectListBean;

import java.util.List;

public interface IDailyPracticeActivityM2P {
    void onM2PYearDataCallBack(List<String> list);
    void onM2PDataCallBack(List<ExaminationPaperListBean> list);
    void onM2PNotMoreData();
    void onM2PSubjectListDataCallBack(List<SubjectListBean.DataBean> list);
    void onM2PSectionListDataCallBack(List<SectionBean.DataBean.ListBean.ListDataBean> list);
    void onM2PSectionDataCallBack(List<SectionBean.DataBean.ListBean> list);
    /**
     * Receives two Strings, answerId and sheetId, rather than a bean.
     */
    void onM2PAnswerIdDataCallBack(String answerId,String sheetId);
}
