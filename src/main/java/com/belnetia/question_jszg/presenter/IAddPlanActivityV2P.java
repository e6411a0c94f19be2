package com.belnetia.question_jszg.presenter;

import android.content.Context;

/**
 * Plan requests from the view. All text fields and xid are passed as given.
 */
public interface IAddPlanActivityV2P extends IBaseV2P{
    void onRequestData(String title,String beginTime,String endTime,String content, String xid, Context context);

    void onPlanDetailsData(String id, Context context);
}
