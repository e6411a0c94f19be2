package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ILearningRecordActivityV2P extends IBaseV2P {
    /**
     * page is the page to load; learnDate is passed as a String.
     */
    void onRequestData(int page, String learnDate, Context context);
}
