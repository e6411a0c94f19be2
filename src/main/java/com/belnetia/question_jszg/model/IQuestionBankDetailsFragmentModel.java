package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IQuestionBankDetailsFragmentM2P;

public interface IQuestionBankDetailsFragmentModel {
    /**
     * classroomId and typeId are Strings, passed along with page and subjectId.
     */
    public void onRequestData(IQuestionBankDetailsFragmentM2P iQuestionBankDetailsFragmentM2P, int page, String subjectId, String classroomId, String typeId, Context context);
}
