package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface INewsFragmentV2P extends IBaseV2P {
    void onRequestData(String subjectId, Context cotext);

    void onSingleBannerData(int advertiseId, Context cotext);

    /**
     * categoryId and advertiseType are Strings here, though the banner call takes an int advertiseId.
     */
    void onAdvertiseData(String categoryId, String advertiseType, Context context);
}
