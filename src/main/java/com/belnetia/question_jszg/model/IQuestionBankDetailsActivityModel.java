package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IQuestionBankDetailsActivityM2P;

/**
 * Several methods key on questionId; onGetCollectStatusData also needs subjectId.
 */
public interface IQuestionBankDetailsActivityModel {
    public void onRequestData(IQuestionBankDetailsActivityM2P iQuestionBankDetailsActivityM2P, String subjectId, Context context);
    public void onGetCollectStatusData(IQuestionBankDetailsActivityM2P iQuestionBankDetailsActivityM2P, String questionId,String subjectId, Context context);
    public void onGetExamTypeData(IQuestionBankDetailsActivityM2P iQuestionBankDetailsActivityM2P, String questionId, Context context);
    /**
     * act and status are separate arguments when changing collect status, so callers must supply
     * both.
     */
    public void onChangeCollectStatusData(IQuestionBankDetailsActivityM2P iQuestionBankDetailsActivityM2P, String questionId, String act, int status, Context context);
    public void onSubjectListData(IQuestionBankDetailsActivityM2P iQuestionBankDetailsActivityM2P, Context context);
    /**
     * Buy status is looked up by a String courseId plus an int type.
     */
    public void onGetBuyStatusData(IQuestionBankDetailsActivityM2P iQuestionBankDetailsActivityM2P, String courseId, int type, Context context);
}
