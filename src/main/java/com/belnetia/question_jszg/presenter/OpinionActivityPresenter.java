/*
 * Passes a feedback submission and a file upload from a view to an OpinionActivityModel. Both
 * results come back through the onM2P methods: an empty completion signal and an attachment
 * String. Each is relayed to the listener unless onDestroy has nulled it.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.iview.IOpinionActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IOpinionActivityModel;
import com.belnetia.question_jszg.model.OpinionActivityModel;

import java.io.File;

public class OpinionActivityPresenter implements IOpinionActivityV2P, IOpinionActivityM2P{

    private IOpinionActivityDataCallBackListener mListener;
    private IOpinionActivityModel mModel;

    public OpinionActivityPresenter(IOpinionActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new OpinionActivityModel();
    }

    @Override
    public void onRequestData(String userId, Context context) {
        mModel.onRequestData(this, userId, context);
    }

    /**
     * The File object is handed over as is; the presenter does not check whether it exists.
     */
    @Override
    public void onUploadData(File file, Context context) {
        mModel.onUploadData(this, file, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack() {
        if (mListener != null) {
            mListener.onDataCallBack();
        }
    }

    /**
     * The attachment String returned by the model goes to the view without changes.
     */
    @Override
    public void onM2PUploadDataCallBack(String attachment) {
        if (mListener != null) {
            mListener.onUploadDataCallBack(attachment);
        }
    }
}
