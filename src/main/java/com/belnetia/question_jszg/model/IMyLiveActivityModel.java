package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IMyLiveActivityM2P;

public interface IMyLiveActivityModel {

    void onRequestData(IMyLiveActivityM2P iMyLiveM2P, int page, String name, Context context);

    /**
     * liveId and roomId are Strings, matching IHomePageFragmentModel.onGetLivePlayUrlData.
     */
    void onGetLivePlayUrlData(IMyLiveActivityM2P iMyLiveFragmentM2P, String liveId, String roomId, Context context);
}
