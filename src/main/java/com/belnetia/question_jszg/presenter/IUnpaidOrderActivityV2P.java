package com.belnetia.question_jszg.presenter;

import android.content.Context;

/**
 * View's 通知 Presenter 请求数据的接口
 */
public interface IUnpaidOrderActivityV2P extends IBaseV2P{

    /**
     * Requests data for the given order product id, passing the context along.
     */
    void onRequestData(String orderProductId, Context context);

    /**
     *
     * @param tradeid 订单号
     */
    void onCancelOrderData(String tradeid,Context mContext);

}
