/*
 * Forwards order lookup and order deletion to an OrderDetailsActivityModel with this presenter as
 * the callback target. The order data and a data-free delete confirmation come back through the
 * onM2P methods. Both reach the listener only while it is still set.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.OrderBean;
import com.belnetia.question_jszg.iview.IOrderDetailsActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IOrderDetailsActivityModel;
import com.belnetia.question_jszg.model.OrderDetailsActivityModel;

public class OrderDetailsActivityPresenter implements IOrderDetailsActivityV2P, IOrderDetailsActivityM2P{

    private IOrderDetailsActivityDataCallBackListener mListener;
    private IOrderDetailsActivityModel mModel;

    public OrderDetailsActivityPresenter(IOrderDetailsActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new OrderDetailsActivityModel();
    }

    @Override
    public void onRequestData(String orderId, Context context) {
        mModel.onRequestData(this, orderId, context);
    }

    /**
     * Uses the same String orderId as onRequestData, so the view can pass one id to both calls.
     */
    @Override
    public void onDeleteOrderData(String orderId, Context context) {
        mModel.onDeleteOrderData(this, orderId, context);
    }

    @Override
    public void onDestroy() {
        // Written without this. but it has the same effect as the other presenters' onDestroy.
        mListener = null;
    }

    @Override
    public void onM2PDataCallBack(OrderBean.DataBean data) {
        if (mListener != null) {
            mListener.onDataCallBack(data);
        }
    }

    /**
     * Carries no data; the view only learns that the delete finished.
     */
    @Override
    public void onM2PDeleteOrderDataCallBack() {
        if (mListener != null) {
            mListener.onDeleteOrderDataCallBack();
        }
    }
}
