/*
 * Delivers CurriculumBean.DataBean.ListBean items, the type IRecommendFragmentM2P uses, or
 * onM2PNotMoreData.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.CurriculumBean;

import java.util.List;

public interface ITeacherIntroduceCurriculumFragmentM2P {
    void onM2PDataCallBack(List<CurriculumBean.DataBean.ListBean> data);

    void onM2PNotMoreData();
}
