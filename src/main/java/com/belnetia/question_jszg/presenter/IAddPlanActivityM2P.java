/*
 * Callbacks for plan results: a bare completion signal, and one plan's details.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.PlanDetailsBean;

public interface IAddPlanActivityM2P {
    void onM2PDataCallBack();

    void onM2PPlanDetailsDataCallBack(PlanDetailsBean.DataBean dataBeans);
}
