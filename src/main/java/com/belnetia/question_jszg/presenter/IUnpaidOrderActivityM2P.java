/*
 * Delivers one OrderBean.DataBean, and signals order cancellation with no data.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.OrderBean;

public interface IUnpaidOrderActivityM2P {
    void onM2PDataCallBack(OrderBean.DataBean data);

    void onM2PCancelOrderDataCallBack();
}
