/*
 * Callback contract passing a list of cart entries, plus two payload-free notifications.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.CartListBean;

import java.util.List;

public interface IEditOrderActivityDataCallBackListener {
    void onDataCallBack(List<CartListBean.DataBean.ListBean> list);

    void onDeleteDataCallBack();

    void onNotMoreData();
}
