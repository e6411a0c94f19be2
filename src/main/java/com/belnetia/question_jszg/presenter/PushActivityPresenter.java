/*
 * Links a push screen to its model with no data passed either way. onRequestData triggers the
 * model, and onM2PDataCallBack relays a bare signal to the listener until onDestroy clears it.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.iview.IPushActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IPushActivityModel;
import com.belnetia.question_jszg.model.PushActivityModel;

/**
 * Presenter
 */
public class PushActivityPresenter implements
        IPushActivityV2P, IPushActivityM2P {

    private IPushActivityModel mModel;
    private IPushActivityDataCallBackListener mListener;

    public PushActivityPresenter(IPushActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new PushActivityModel();
    }

    @Override
    public void onRequestData() {
        // Only this presenter is handed over, as the target for the model's callback.
        mModel.onRequestData(this);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack() {
        // The null check drops a signal that comes after onDestroy.
        if (mListener != null) {
            mListener.onDataCallBack();
        }
    }
}
