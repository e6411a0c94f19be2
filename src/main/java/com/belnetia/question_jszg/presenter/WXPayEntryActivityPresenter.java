/*
 * Handles the payment-result screen: onRequestData sends an order number and pay type to a
 * WXPayEntryActivityModel. The model reports either a message with its order number through
 * onM2PDataCallBack or a bare failure through onM2PPayErrorCallBack. Both outcomes go on to the
 * listener unless onDestroy has cleared it.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.iview.IWXPayEntryActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IWXPayEntryActivityModel;
import com.belnetia.question_jszg.model.WXPayEntryActivityModel;

/**
 * Description:支付回调界面Presenter
 */
public class WXPayEntryActivityPresenter implements IWXPayEntryActivityV2P, IWXPayEntryActivityM2P {
    private IWXPayEntryActivityDataCallBackListener mListener;
    private IWXPayEntryActivityModel mModel;

    public WXPayEntryActivityPresenter(IWXPayEntryActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new WXPayEntryActivityModel();
    }

    @Override
    public void onM2PDataCallBack(String msg, String orderNo) {
        // Both strings are forwarded unchanged, msg first, matching the listener's parameter
        // order.
        if (mListener != null) mListener.onDataCallBack(msg, orderNo);
    }

    @Override
    public void onM2PPayErrorCallBack() {
        if (mListener != null) mListener.onPayErrorCallBack();
    }

    @Override
    public void onRequestData(String orderNo, String payType, Context context) {
        mModel.onRequestData(this, orderNo, payType, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
