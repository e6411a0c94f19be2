/*
 * Callback contract with two entry points: a payload-free notification and one delivering a single
 * plan details data bean.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.PlanDetailsBean;

public interface IAddPlanActivityDataCallBackListener {
    void onDataCallBack();

    void onPlanDetailsDataCallBack(PlanDetailsBean.DataBean data);
}
