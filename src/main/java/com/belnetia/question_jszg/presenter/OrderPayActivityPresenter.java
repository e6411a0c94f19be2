/*
 * Drives the checkout screen by forwarding five requests to an OrderPayActivityModel: user data,
 * order creation from a course, order submission, payment start and payment result check. Results
 * return through the onM2P methods, which the model reaches because each request passes this
 * presenter. Those methods carry order data, a creation code, an Alipay JSON string, WeChat Pay
 * data or a result code. Nothing here enforces an order among the requests; each one forwards
 * independently. onDestroy nulls the listener, which drops all later results.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.OrderBean;
import com.belnetia.question_jszg.bean.WXPayBean;
import com.belnetia.question_jszg.iview.IOrderPayActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IOrderPayActivityModel;
import com.belnetia.question_jszg.model.OrderPayActivityModel;

public class OrderPayActivityPresenter implements IOrderPayActivityV2P, IOrderPayActivityM2P {

    private IOrderPayActivityDataCallBackListener mListener;
    private IOrderPayActivityModel mModel;

    public OrderPayActivityPresenter(IOrderPayActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new OrderPayActivityModel();
    }

    @Override
    public void onRequestData(String userId, Context context) {
        mModel.onRequestData(this, userId, context);
    }

    @Override
    public void onOrderRequestData(String courseId, Context context) {
        mModel.onOrderRequestData(this, courseId, context);
    }

    @Override
    public void onSubmitOrderData(String orderId, Context context) {
        mModel.onSubmitOrderData(this, orderId, context);
    }

    /**
     * payType is an int choosing the payment route; which value means which route is decided
     * outside this class.
     */
    @Override
    public void onPaymentData(int payType, String orderId, Context context) {
        mModel.onPaymentData(this, payType, orderId, context);
    }

    @Override
    public void onPayResultData(String orderId, Context context) {
        mModel.onPayResultData(this, orderId, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack(OrderBean.DataBean data) {
        if (mListener != null) {
            mListener.onDataCallBack(data);
        }
    }

    /**
     * The code here is an int, while the pay-result callback carries its code as a String.
     */
    @Override
    public void onM2PCreatePayDataCallBack(int code) {
        if(mListener != null) {
            mListener.onCreatePayDataCallBack(code);
        }
    }

    /**
     * The JSON String is forwarded unparsed.
     */
    @Override
    public void onM2PALiPayDataCallBack(String json) {
        if(mListener != null) {
            mListener.onALiPayDataCallBack(json);
        }
    }

    /**
     * WeChat payment data arrives as a structured bean rather than as a string.
     */
    @Override
    public void onM2PWXPayDataCallBack(WXPayBean.DataBean data) {
        if(mListener != null) {
            mListener.onWXPayDataCallBack(data);
        }
    }

    /**
     * code and orderParameters are both Strings and stay in this order for the listener.
     */
    @Override
    public void onM2PPayResultDataCallBack(String code, String orderParameters) {
        if(mListener != null) {
            mListener.onPayResultDataCallBack(code, orderParameters);
        }
    }

}
