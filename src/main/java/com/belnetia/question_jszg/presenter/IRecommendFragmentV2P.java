package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IRecommendFragmentV2P extends IBaseV2P {
    /**
     * page and number are adjacent ints, so the compiler will not catch them being swapped.
     */
    void onRequestData(int page, int number, String teacherId, Context context);
}
