/*
 * Declares two void operations; onRequestData is paged by an int page and filtered by a String
 * subjectId.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IMyLiveActivityM2P;

public interface IMyLiveActivityModel {

    void onRequestData(IMyLiveActivityM2P iMyLiveM2P, int page, String subjectId, Context context);

    /**
     * liveId and classroomId are Strings, matching IHomePageFragmentModel.onGetLivePlayUrlData.
     */
    void onGetLivePlayUrlData(IMyLiveActivityM2P iMyLiveFragmentM2P, String liveId, String classroomId, Context context);
}
