package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ISheetActivityM2P;

public interface ISheetActivityModel {
    /**
     * examId, logExamId and costTime are three adjacent Strings, so their order matters.
     */
    public void onRequestData(ISheetActivityM2P iSheetActivityM2P, String examId, String logExamId, String costTime, Context context);
}
