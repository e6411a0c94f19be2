/*
 * Forwards an order-deletion request to a model made in the constructor, then passes the model's
 * data-free answer to the view listener, dropping it once onDestroy has nulled the listener.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.iview.IMyOrderActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IMyOrderActivityModel;
import com.belnetia.question_jszg.model.MyOrderActivityModel;

/**
 * Presenter 用来连接 View  和 Model（我的订单页，删除订单）
 */
public class MyOrderActivityPresenter implements IMyOrderActivityV2P, IMyOrderActivityM2P {

    private IMyOrderActivityModel mModel;
    private IMyOrderActivityDataCallBackListener mListener;

    public MyOrderActivityPresenter(IMyOrderActivityDataCallBackListener listener) {
        this.mListener = listener;
        mModel = new MyOrderActivityModel();
    }

    /**
     * orderId is passed as given; no null or empty check is done here.
     */
    @Override
    public void onDeleteOrderData(String orderId, Context context) {
        mModel.onDeleteOrderData(this, orderId, context);
    }

    @Override
    public void onM2PDataCallBack() {
        if (mListener != null) {
            mListener.onDataCallBack();
        }
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
