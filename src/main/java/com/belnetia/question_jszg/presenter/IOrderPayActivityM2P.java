/*
 * Payment flow callbacks: order data, an int from creating the order, a String for the ALiPay
 * route, WXPayBean data for the WX route, and the final orderId and payWay Strings.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.OrderBean;
import com.belnetia.question_jszg.bean.WXPayBean;

public interface IOrderPayActivityM2P {
    //加载成功
    void onM2PDataCallBack(OrderBean.DataBean data);


    //生成订单
    void onM2PCreatePayDataCallBack(int data);

    //支付宝
    void onM2PALiPayDataCallBack(String data);

    //微信
    void onM2PWXPayDataCallBack(WXPayBean.DataBean data);

    //支付结果
    void onM2PPayResultDataCallBack(String orderId, String payWay);
}
