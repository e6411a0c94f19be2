/*
 * Declares callbacks that deliver a list of plan items, plus two signals that carry no data.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.PlanBean;

import java.util.List;

public interface IStewardActivityDataCallBackListener {

    void onNotMoreData();

    void onDataCallBack(List<PlanBean.DataBean.ListBean> planList);

    void onDeletePlanDataCallBack();
}
