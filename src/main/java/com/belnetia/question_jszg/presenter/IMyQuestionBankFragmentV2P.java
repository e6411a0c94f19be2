package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IMyQuestionBankFragmentV2P extends IBaseV2P {
    void onRequestData(int category,Context context);
    void onAdvertiseData(int position,Context context);
    /**
     * Handpicked banks need both the subject_id String and the int category.
     */
    void onHandpickQuestionBankData(String subject_id,int category,Context context);
}
