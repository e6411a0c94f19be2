package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ILiveFragmentV2P extends IBaseV2P {
    /**
     * subjectId is passed as a String, while page and flag are ints.
     */
    void onRequestData(int page, int flag, String subjectId,Context context);
}
