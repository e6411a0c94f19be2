/*
 * Requests a page of plans for a date String, or deletes plans by planIds.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IStewardActivityV2P extends IBaseV2P {
    void onRequestData(int page, String date, Context context);

    void onDeletePlanData(String planIds, Context context);
}
