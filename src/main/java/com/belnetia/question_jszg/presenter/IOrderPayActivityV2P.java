/*
 * Declares five request methods on top of IBaseV2P, each taking a Context as its last argument;
 * payType alone is an int.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IOrderPayActivityV2P extends IBaseV2P {
    void onRequestData(String itemId, Context context);

    void onOrderRequestData(String itemId, Context context);

    void onPaymentData(int payType, String orderNo, Context context);

    void onSubmitOrderData(String itemId, Context context);

    void onPayResultData(String out_trade_no, Context context);
}
