/*
 * Delivers PlanBean list items, an onNotMoreData signal without the M2P prefix, and delete
 * completion.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.PlanBean;

import java.util.List;

public interface IStewardActivityM2P {
    void onM2PDataCallBack(List<PlanBean.DataBean.ListBean> data);

    void onNotMoreData();

    void onM2PDeletePlanDataCallBack();
}
