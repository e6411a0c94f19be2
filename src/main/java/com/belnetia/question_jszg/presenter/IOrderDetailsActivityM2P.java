/*
 * Delivers one order's OrderBean data, and signals separately that the order was deleted.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.OrderBean;

public interface IOrderDetailsActivityM2P {
    //加载成功
    void onM2PDataCallBack(OrderBean.DataBean data);


    //删除订单
    void onM2PDeleteOrderDataCallBack();
}
