/*
 * Declares callbacks that deliver a list of curriculum items or a signal with no payload.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.CurriculumBean;

import java.util.List;

public interface IRecommendFragmentDataCallBackListener {

    void onNotMoreData();

    void onDataCallBack(List<CurriculumBean.DataBean.ListBean> courseList);
}
