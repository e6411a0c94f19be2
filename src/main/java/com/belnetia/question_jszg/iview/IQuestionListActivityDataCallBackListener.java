/*
 * Declares callbacks for information items, subjects, two levels of section entries, years as
 * strings, topic types and test papers, plus one signal that carries no data.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.ExaminationPaperListBean;
import com.belnetia.question_jszg.bean.InformationBean;
import com.belnetia.question_jszg.bean.SectionBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.TypeListBean;

import java.util.List;

public interface IQuestionListActivityDataCallBackListener {
    void onDataCallBack(List<InformationBean.DataBean.ListBean> questionList);

    void onNotMoreData();

    void onGetSubjectDataCallBack(List<SubjectBean.DataBean> subjectList);

    void onSectionDataCallBack(List<SectionBean.DataBean.ListBean> sectionList);

    /**
     * Takes the nested ListDataBean children of the section entries passed to
     * onSectionDataCallBack, so the two section callbacks have different element types.
     */
    void onSectionListDataCallBack(List<SectionBean.DataBean.ListBean.ListDataBean> sectionList);

    void onYearDataCallBack(List<String> years);

    void onGetTopicTypeDataCallBack(List<TypeListBean.DataBean> typeList);

    void onTestPaperDataCallBack(List<ExaminationPaperListBean> testPaperList);
}
