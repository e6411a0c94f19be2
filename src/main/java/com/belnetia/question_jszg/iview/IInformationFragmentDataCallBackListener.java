/*
 * Callback contract delivering test paper, section, nested section entry and information lists
 * through separate calls, plus one payload-free notification.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.ExaminationPaperListBean;
import com.belnetia.question_jszg.bean.InformationBean;
import com.belnetia.question_jszg.bean.SectionBean;

import java.util.List;

public interface IInformationFragmentDataCallBackListener {
    void onTestPaperDataCallBack(List<ExaminationPaperListBean> list);

    void onSectionDataCallBack(List<SectionBean.DataBean.ListBean> list);

    /**
     * Entries here sit one nesting level below those passed to onSectionDataCallBack.
     */
    void onSectionListDataCallBack(List<SectionBean.DataBean.ListBean.ListDataBean> list);

    void onDataCallBack(List<InformationBean.DataBean.ListBean> list);

    void onNotMoreData();
}
