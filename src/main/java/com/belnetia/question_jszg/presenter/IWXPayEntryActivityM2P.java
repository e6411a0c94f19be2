/*
 * Model-to-presenter callbacks: order and prepay ids on success, or a payment error signal.
 */
package com.belnetia.question_jszg.presenter;

/**
 * Model's 通知 Presenter 获取数据的接口
 */
public interface IWXPayEntryActivityM2P {

    void onM2PDataCallBack(String orderid,String prepayId);
    void onM2PPayErrorCallBack();

}
