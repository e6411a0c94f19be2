/*
 * Serves the unpaid-order view with two order operations keyed by an orderId string: loading one
 * order's details and cancelling it. Both go to an UnpaidOrderActivityModel created in the
 * constructor. The model answers through onM2PDataCallBack with an OrderBean.DataBean or through
 * onM2PCancelOrderDataCallBack with no payload. Each reply reaches the listener only while
 * onDestroy has not yet run.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.OrderBean;
import com.belnetia.question_jszg.iview.IUnpaidOrderActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IUnpaidOrderActivityModel;
import com.belnetia.question_jszg.model.UnpaidOrderActivityModel;

/**
 * Description:待付款界面Presenter
 */
public class UnpaidOrderActivityPresenter implements IUnpaidOrderActivityV2P, IUnpaidOrderActivityM2P {
    private IUnpaidOrderActivityDataCallBackListener mListener;
    private IUnpaidOrderActivityModel mModel;

    public UnpaidOrderActivityPresenter(IUnpaidOrderActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new UnpaidOrderActivityModel();
    }

    @Override
    public void onM2PDataCallBack(OrderBean.DataBean data) {
        if (mListener != null) mListener.onDataCallBack(data);
    }

    @Override
    public void onM2PCancelOrderDataCallBack() {
        if (mListener != null) mListener.onCancelOrderDataCallBack();
    }

    @Override
    public void onRequestData(String orderId, Context context) {
        mModel.onRequestData(this, orderId, context);
    }

    @Override
    public void onCancelOrderData(String orderId, Context context) {
        mModel.onCancelOrderData(this, orderId, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
