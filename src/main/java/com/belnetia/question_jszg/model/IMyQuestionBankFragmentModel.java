package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IMyQuestionBankFragmentM2P;

public interface IMyQuestionBankFragmentModel {

    void onRequestData(IMyQuestionBankFragmentM2P iMyQuestionBankFragmentM2P, int flag, Context context);

    void onHandpickQuestionBankData(IMyQuestionBankFragmentM2P iMyQuestionBankFragmentM2P,String subjectId,int page, Context context);

    /**
     * advertiseId is an int here, while the other onAdvertiseData methods pass their values as
     * Strings.
     */
    void onAdvertiseData(IMyQuestionBankFragmentM2P iMyQuestionBankFragmentM2P,int advertiseId, Context context);
}
