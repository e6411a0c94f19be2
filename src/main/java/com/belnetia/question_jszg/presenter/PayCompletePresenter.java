/*
 * Sends a payment-completion lookup for an order id to a PayCompleteModel and relays the resulting
 * String to the listener. The String reaches the listener only if onDestroy has not cleared it.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.iview.IPayCompleteDataCallBackListener;
import com.belnetia.question_jszg.model.IPayCompleteModel;
import com.belnetia.question_jszg.model.PayCompleteModel;

public class PayCompletePresenter implements IPayCompleteV2P, IPayCompleteM2P {

    private IPayCompleteDataCallBackListener mListener;
    private IPayCompleteModel mModel;

    public PayCompletePresenter(IPayCompleteDataCallBackListener listener) {
        mListener = listener;
        mModel = new PayCompleteModel();
    }

    @Override
    public void onRequestData(String orderId, Context context) {
        mModel.onRequestData(this, orderId, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }

    /**
     * The result is a bare String rather than a bean, and it is passed on unchanged.
     */
    @Override
    public void onM2PDataCallBack(String data) {
        if (mListener != null) {
            mListener.onDataCallBack(data);
        }
    }
}
