package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ILearningRecordActivityV2P extends IBaseV2P {
    /**
     * xPage is the page to load; startDate is passed as a String.
     */
    void onRequestData(int xPage, String startDate, Context context);
}
