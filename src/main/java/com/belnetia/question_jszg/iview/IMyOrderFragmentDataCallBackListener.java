/*
 * Declares callbacks that deliver a list of order items or a signal carrying no data.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.OrderListBean;

import java.util.List;

public interface IMyOrderFragmentDataCallBackListener {

    void onNotMoreData();

    void onDataCallBack(List<OrderListBean.DataBean.ListBean> orderList);
}
