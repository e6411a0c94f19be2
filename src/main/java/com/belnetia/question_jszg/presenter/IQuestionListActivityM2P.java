/*
 * Eight callbacks: seven each deliver one list (section items, information items, subjects,
 * section list entries, test papers, topic types, years), and onM2PNotMoreData passes nothing.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.ExaminationPaperListBean;
import com.belnetia.question_jszg.bean.InformationBean;
import com.belnetia.question_jszg.bean.SectionBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.TypeListBean;

import java.util.List;

public interface IQuestionListActivityM2P {
    void onM2PSectionDataCallBack(List<SectionBean.DataBean.ListBean> data);

    void onM2PDataCallBack(List<InformationBean.DataBean.ListBean> data);

    void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> data);

    /**
     * ListDataBean is nested inside the SectionBean.DataBean.ListBean type that
     * onM2PSectionDataCallBack delivers.
     */
    void onM2PSectionListDataCallBack(List<SectionBean.DataBean.ListBean.ListDataBean> data);

    void onM2PonTestPaperDataCallBack(List<ExaminationPaperListBean> data);

    void onM2PGetTopicTypeDataCallBack(List<TypeListBean.DataBean> data);

    /**
     * Years arrive as Strings, while IQuestionListActivityV2P takes year as an int.
     */
    void onM2PYearDataCallBack(List<String> data);

    void onM2PNotMoreData();
}
