/*
 * Passes a practice-report request, keyed by a log exam id, to a PracticeReportActivityModel and
 * forwards the returned DataBean to the view listener. Once onDestroy clears the listener, results
 * are dropped without notice.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.PracticeReportBean;
import com.belnetia.question_jszg.iview.IPracticeReportActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IPracticeReportActivityModel;
import com.belnetia.question_jszg.model.PracticeReportActivityModel;

/**
 * Presenter
 */
public class PracticeReportActivityPresenter implements
        IPracticeReportActivityV2P, IPracticeReportActivityM2P {

    private IPracticeReportActivityModel mModel;
    private IPracticeReportActivityDataCallBackListener mListener;

    public PracticeReportActivityPresenter(IPracticeReportActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new PracticeReportActivityModel();
    }

    @Override
    public void onRequestData(String logExamId, Context context) {
        // logExamId goes through unchanged, and this class does not check it for null or empty.
        mModel.onRequestData(this, logExamId, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack(PracticeReportBean.DataBean data) {
        // The null check stops a result that arrives after onDestroy from reaching the listener.
        if (mListener != null) {
            mListener.onDataCallBack(data);
        }
    }
}
