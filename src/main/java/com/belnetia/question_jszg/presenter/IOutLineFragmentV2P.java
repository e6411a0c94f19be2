package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IOutLineFragmentV2P extends IBaseV2P {
    void onRequestData(Context context);

    /**
     * Context sits third here, before productKey, not last as in onRequestData; the three Strings
     * ahead of it can be swapped without a compile error.
     */
    void onGetLivePlayUrlData(String coursewareNumber, String classNumber, Context context, String productKey);
}
