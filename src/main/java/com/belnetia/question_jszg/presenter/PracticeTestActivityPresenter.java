/*
 * Links a practice-test view to its model with no data in either direction. onRequestData triggers
 * the model, and onM2PDataCallBack relays a bare signal to the listener unless onDestroy has
 * cleared it.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.iview.IPracticeTestActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IPracticeTestActivityModel;
import com.belnetia.question_jszg.model.PracticeTestActivityModel;

/**
 * Presenter
 */
public class PracticeTestActivityPresenter implements
        IPracticeTestActivityV2P, IPracticeTestActivityM2P {

    private IPracticeTestActivityModel mModel;
    private IPracticeTestActivityDataCallBackListener mListener;

    public PracticeTestActivityPresenter(IPracticeTestActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new PracticeTestActivityModel();
    }

    @Override
    public void onRequestData() {
        // Only this presenter is passed, so the model gets the callback target and nothing else.
        mModel.onRequestData(this);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack() {
        // The callback carries no data, so the listener learns only that it was called.
        if (mListener != null) {
            mListener.onDataCallBack();
        }
    }
}
