package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ILiveFragmentV2P extends IBaseV2P {
    /**
     * liveStatus is passed as a String, while page and subjectId are ints.
     */
    void onRequestData(int xPage, int subjectId, String liveStatus,Context context);
}
