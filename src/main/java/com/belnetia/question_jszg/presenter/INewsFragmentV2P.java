package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface INewsFragmentV2P extends IBaseV2P {
    void onRequestData(String subjectId, Context cotext);

    void onSingleBannerData(int category, Context cotext);

    /**
     * loc and category are Strings here, though the banner call takes an int category.
     */
    void onAdvertiseData(String loc, String category, Context context);
}
