package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IAddPlanActivityM2P;

/**
 * Creates a plan from a date, time, remark and extra type and id, and loads one plan by its
 * id.
 */
public interface IAddPlanActivityModel {
    /**
     * @param m2P      回调接口
     * @param context
     */
    void onRequestData(IAddPlanActivityM2P m2P, String date, String time,
                       String remark, String extraType, String extraId, Context context);

    void onPlanDetailsData(IAddPlanActivityM2P m2P, String planId, Context context);
}
