/*
 * Declares callbacks for order data, an order info string, a WXPay data object, an int status
 * code, and a pair of status and result strings.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.OrderBean;
import com.belnetia.question_jszg.bean.WXPayBean;

public interface IOrderPayActivityDataCallBackListener {
    void onDataCallBack(OrderBean.DataBean data);

    void onALiPayDataCallBack(String orderInfo);

    void onWXPayDataCallBack(WXPayBean.DataBean data);

    void onCreatePayDataCallBack(int statusCode);

    void onPayResultDataCallBack(String status,String result);

}
