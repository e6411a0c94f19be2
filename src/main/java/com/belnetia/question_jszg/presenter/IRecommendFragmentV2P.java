package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IRecommendFragmentV2P extends IBaseV2P {
    /**
     * index and type are adjacent ints, so the compiler will not catch them being swapped.
     */
    void onRequestData(int index, int type, String itemId, Context context);
}
