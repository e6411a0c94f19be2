/*
 * Declares callbacks that receive one order data object or a signal with no payload.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.OrderBean;

public interface IUnpaidOrderActivityDataCallBackListener {
    void onDataCallBack(OrderBean.DataBean data);

    void onCancelOrderDataCallBack();
}
