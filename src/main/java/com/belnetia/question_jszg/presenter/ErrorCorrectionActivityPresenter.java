/*
 * Connects the error-correction screen to an ErrorCorrectionActivityModel for three requests: the
 * exam type list, an upload token with a file name, and submitting a JSON payload. Each request
 * hands the presenter to the model as its callback. Each onM2P result is forwarded to the listener
 * only while the listener is non-null, so nothing reaches the view after onDestroy.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.ExamTypeBean;
import com.belnetia.question_jszg.iview.IErrorCorrectionActivityDataCallBackListener;
import com.belnetia.question_jszg.model.ErrorCorrectionActivityModel;
import com.belnetia.question_jszg.model.IErrorCorrectionActivityModel;

import java.util.List;

public class ErrorCorrectionActivityPresenter implements IErrorCorrectionActivityV2P, IErrorCorrectionActivityM2P {

    private IErrorCorrectionActivityDataCallBackListener mListener;
    private IErrorCorrectionActivityModel mModel;

    public ErrorCorrectionActivityPresenter(IErrorCorrectionActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new ErrorCorrectionActivityModel();
    }

    @Override
    public void onM2PGetExamTypeList(List<ExamTypeBean.DataBean> list) {
        if (mListener != null) {
            mListener.onGetExamTypeList(list);
        }
    }

    @Override
    public void onM2PGetQiNiuToken(String token, String fileName) {
        if (mListener != null) {
            mListener.onGetQiNiuToken(token, fileName);
        }
    }

    @Override
    public void onM2PAddExamData() {
        if (mListener != null) {
            mListener.onAddExamData();
        }
    }

    @Override
    public void onGetExamTypeList(Context context) {
        mModel.onGetExamTypeList(this, context);
    }

    @Override
    public void onGetQiNiuToken(Context context) {
        mModel.onGetQiNiuToken(this, context);
    }

    @Override
    public void onAddExamData(String json, Context context) {
        // The json string is forwarded as is, and its format is left to the model.
        mModel.onAddExamData(this, json, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
