/*
 * Hands over a page of order list items, or reports that no more pages exist.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.OrderListBean;

import java.util.List;

public interface IMyOrderFragmentM2P {
    //加载成功
    void onM2PDataCallBack(List<OrderListBean.DataBean.ListBean> list);


    //暂无更多数据了
    void onM2PNotMoreData();
}
