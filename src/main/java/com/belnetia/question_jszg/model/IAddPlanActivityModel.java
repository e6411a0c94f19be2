package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IAddPlanActivityM2P;

/**
 * Creates a plan from a title, start and end time, subject and content, and loads one plan by its
 * id.
 */
public interface IAddPlanActivityModel {
    /**
     * @param m2P      回调接口
     * @param context
     */
    void onRequestData(IAddPlanActivityM2P m2P, String title, String startTime,
                       String endTime, String subject_id, String content, Context context);

    void onPlanDetailsData(IAddPlanActivityM2P m2P, String planId, Context context);
}
