package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IQuestionFragmentM2P;

public interface IQuestionFragmentModel {
    /**
     * Paged request; page comes before problemTypeId in the argument list.
     */
    public void onRequestData(IQuestionFragmentM2P iQuestionFragmentM2P, int page, String problemTypeId, Context context);
}
