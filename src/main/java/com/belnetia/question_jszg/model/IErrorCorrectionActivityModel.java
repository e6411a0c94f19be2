package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IErrorCorrectionActivityM2P;

/**
 * All three methods return void, so results can only come back through the passed
 * IErrorCorrectionActivityM2P.
 */
public interface IErrorCorrectionActivityModel {

    void onGetExamTypeList(IErrorCorrectionActivityM2P iErrorCorrectionActivityM2P,Context context);

    /**
     * json is a single String, so any structure inside it is built by the caller.
     */
    void onAddExamData(IErrorCorrectionActivityM2P iErrorCorrectionActivityM2P,String json,Context context);

    void onGetQiNiuToken(IErrorCorrectionActivityM2P iErrorCorrectionActivityM2P,Context context);
}
