package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ILiveActivityV2P extends IBaseV2P {
    /**
     * Both calls take the same liveId; detail and buy status are fetched separately.
     */
    void onRequestData(int liveId, Context context);
    void onQueryBuyStatus(int liveId, Context context);
}
