/*
 * Submits an answer sheet through a model built in the constructor and tells the view when the
 * model reports it done. The reply carries no data, and it is dropped if onDestroy has already
 * cleared the listener.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.iview.ISheetActivityDataCallBackListener;
import com.belnetia.question_jszg.model.ISheetActivityModel;
import com.belnetia.question_jszg.model.SheetActivityModel;

/**
 * 答题卡 Presenter：交卷
 */
public class SheetActivityPresenter implements ISheetActivityV2P, ISheetActivityM2P {

    private ISheetActivityModel mModel;
    private ISheetActivityDataCallBackListener mListener;

    public SheetActivityPresenter(ISheetActivityDataCallBackListener listener) {
        this.mListener = listener;
        mModel = new SheetActivityModel();
    }

    @Override
    public void onM2PDataCallBack() {
        if (mListener != null) {
            mListener.onDataCallBack();
        }
    }

    /**
     * Hands in the sheet: exam id, log exam id and cost time, in that order.
     */
    @Override
    public void onRequestData(String examId, String logExamId, String costTime, Context context) {
        // costTime stays a String here; any conversion is left to the model.
        mModel.onRequestData(this, examId, logExamId, costTime, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

}
