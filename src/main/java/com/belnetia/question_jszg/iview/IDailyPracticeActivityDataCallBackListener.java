/*
 * Callback contract delivering subject, year, examination paper and section data through separate
 * calls, one payload-free notification, and an answer id paired with an answer sheet id.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.ExaminationPaperListBean;
import com.belnetia.question_jszg.bean.SectionBean;
import com.belnetia.question_jszg.bean.SubjectListBean;

import java.util.List;

public interface IDailyPracticeActivityDataCallBackListener {
    void onSubjectListDataCallBack(List<SubjectListBean.DataBean> subjectList);

    void onYearDataCallBack(List<String> yearList);

    void onDataCallBack(List<ExaminationPaperListBean> list);

    /**
     * Takes entries one nesting level below those passed to onSectionDataCallBack.
     */
    void onSectionListDataCallBack(List<SectionBean.DataBean.ListBean.ListDataBean> list);

    void onNotMoreData();

    void onSectionDataCallBack(List<SectionBean.DataBean.ListBean> list);

    void onAnswerIdDataCallBack(String answerId, String answerSheetId);
}
