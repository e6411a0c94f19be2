package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IQuestionBankDetailsActivityM2P;

/**
 * Several methods key on classroomId; the collect-status methods take itemId and itemType.
 */
public interface IQuestionBankDetailsActivityModel {
    public void onRequestData(IQuestionBankDetailsActivityM2P iQuestionBankDetailsActivityM2P, String classroomId, Context context);
    public void onGetCollectStatusData(IQuestionBankDetailsActivityM2P iQuestionBankDetailsActivityM2P, String itemId,String itemType, Context context);
    public void onGetExamTypeData(IQuestionBankDetailsActivityM2P iQuestionBankDetailsActivityM2P, String classroomId, Context context);
    /**
     * itemType and handle are separate arguments when changing collect status, so callers must supply
     * both.
     */
    public void onChangeCollectStatusData(IQuestionBankDetailsActivityM2P iQuestionBankDetailsActivityM2P, String itemId, String itemType, int handle, Context context);
    public void onSubjectListData(IQuestionBankDetailsActivityM2P iQuestionBankDetailsActivityM2P, Context context);
    /**
     * Buy status is looked up by a String courseId plus an int type.
     */
    public void onGetBuyStatusData(IQuestionBankDetailsActivityM2P iQuestionBankDetailsActivityM2P, String courseId, int type, Context context);
}
