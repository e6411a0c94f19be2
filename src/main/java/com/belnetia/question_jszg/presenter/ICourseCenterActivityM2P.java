/*
 * Declares five methods. Four receive a list: year Strings, CurriculumBean entries, SubjectBean
 * data or ComboPackageBean entries. onM2PNotMoreData takes no arguments.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.ComboPackageBean;
import com.belnetia.question_jszg.bean.CurriculumBean;
import com.belnetia.question_jszg.bean.SubjectBean;

import java.util.List;

public interface ICourseCenterActivityM2P {
    void onM2PYearDataCallBack(List<String> list);
    void onM2PCurriculumDataCallBack(List<CurriculumBean.DataBean.ListBean> list);
    void onM2PNotMoreData();
    void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> list);
    void  renderCombopackge(List<ComboPackageBean.DataBean.ListBean> listBean);
}
