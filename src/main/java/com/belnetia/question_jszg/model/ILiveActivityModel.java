/*
 * Declares two void operations, one keyed by an int classroomId and one by an int liveId.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ILiveActivityM2P;

public interface ILiveActivityModel {

    void onRequestData(ILiveActivityM2P iLiveActivityM2P, int classroomId, Context context);

    void onQueryBuyStatus(ILiveActivityM2P iLiveActivityM2P, int liveId, Context context);
}
