/*
 * Callback contract delivering subject, year, curriculum and combo package data through separate
 * calls, plus one payload-free notification.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.ComboPackageBean;
import com.belnetia.question_jszg.bean.CurriculumBean;
import com.belnetia.question_jszg.bean.SubjectBean;

import java.util.List;

public interface ICourseCenterActivityDataCallBackListener {
    void onGetSubjectDataCallBack(List<SubjectBean.DataBean> list);

    /**
     * Years arrive as plain strings, not beans.
     */
    void onYearDataCallBack(List<String> list);

    void onCurriculumDataCallBack(List<CurriculumBean.DataBean.ListBean> list);

    void onNotMoreData();

    void renderComboPackge(List<ComboPackageBean.DataBean.ListBean> list);
}
