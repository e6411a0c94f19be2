package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IMyQuestionBankFragmentM2P;

public interface IMyQuestionBankFragmentModel {

    void onRequestData(IMyQuestionBankFragmentM2P iMyQuestionBankFragmentM2P, int flag, Context context);

    void onHandpickQuestionBankData(IMyQuestionBankFragmentM2P iMyQuestionBankFragmentM2P,String filename,int page, Context context);

    /**
     * position is an int here, while the other onAdvertiseData methods pass type and position as
     * Strings.
     */
    void onAdvertiseData(IMyQuestionBankFragmentM2P iMyQuestionBankFragmentM2P,int position, Context context);
}
