package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ILiveActivityV2P extends IBaseV2P {
    /**
     * Both calls are given the same classroom id; detail and buy status are fetched separately.
     */
    void onRequestData(int classroomId, Context context);
    void onQueryBuyStatus(int liveId, Context context);
}
