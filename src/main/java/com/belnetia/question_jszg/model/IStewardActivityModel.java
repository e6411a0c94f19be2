/*
 * Declares a paged fetch filtered by a date String, and a delete call.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IStewardActivityM2P;

public interface IStewardActivityModel {
    public void onRequestData(IStewardActivityM2P iStewardActivityM2P, int page, String date, Context context);
    /**
     * planIds is a single String, not a list.
     */
    public void onDeletePlanData(IStewardActivityM2P iStewardActivityM2P, String planIds, Context context);
}
