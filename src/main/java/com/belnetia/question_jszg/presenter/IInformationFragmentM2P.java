/*
 * Declares four methods receiving lists of information entries, sections at two nesting levels and
 * exam paper beans, plus a parameterless onM2PNotMoreData.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.ExaminationPaperListBean;
import com.belnetia.question_jszg.bean.InformationBean;
import com.belnetia.question_jszg.bean.SectionBean;

import java.util.List;

public interface IInformationFragmentM2P {
    void onM2PDataCallBack(List<InformationBean.DataBean.ListBean> list);
    void onM2PNotMoreData();
    void onM2PSectionDataCallBack(List<SectionBean.DataBean.ListBean> list);
    /**
     * Receives section entries one level deeper than onM2PSectionDataCallBack, the same nested
     * type used in IDailyPracticeActivityM2P.
     */
    void onM2PSectionListDataCallBack(List<SectionBean.DataBean.ListBean.ListDataBean> list);
    void onM2PonTestPaperDataCallBack(List<ExaminationPaperListBean> list);
}
