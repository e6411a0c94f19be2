/*
 * Declares callbacks that deliver a list of curriculum items or a signal carrying no data.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.CurriculumBean;

import java.util.List;

public interface ITeacherIntroduceCurriculumFragmentDataCallBackListener {
    void onNotMoreData();

    void onDataCallBack(List<CurriculumBean.DataBean.ListBean> curriculumList);
}
