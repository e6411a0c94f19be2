package com.belnetia.question_jszg.presenter;

import android.content.Context;

/**
 * Plan requests from the view. All text fields and extraId are passed as given.
 */
public interface IAddPlanActivityV2P extends IBaseV2P{
    void onRequestData(String date,String time,String remark,String extraType, String extraId, Context context);

    void onPlanDetailsData(String id, Context context);
}
