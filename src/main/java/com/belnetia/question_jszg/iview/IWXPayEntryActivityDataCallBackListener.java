/*
 * Declares one callback taking an order id and a result string, and one taking nothing.
 */
package com.belnetia.question_jszg.iview;

public interface IWXPayEntryActivityDataCallBackListener {
    void onDataCallBack(String orderId,String payResult);

    void onPayErrorCallBack();
}
