package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IMyQuestionBankFragmentV2P extends IBaseV2P {
    void onRequestData(int category,Context context);
    void onAdvertiseData(int advertiseId,Context context);
    /**
     * Handpicked banks need both the subjectId String and the int page.
     */
    void onHandpickQuestionBankData(String subjectId,int page,Context context);
}
