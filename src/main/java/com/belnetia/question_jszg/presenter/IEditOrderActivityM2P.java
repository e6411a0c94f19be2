/*
 * Declares a method receiving a List of CartListBean entries, plus two parameterless methods,
 * onM2PNotMoreData and onM2PDeleteDataCallBack.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.CartListBean;

import java.util.List;

public interface IEditOrderActivityM2P {
    void onM2PDataCallBack(List<CartListBean.DataBean.ListBean> list);
    void onM2PNotMoreData();
    void onM2PDeleteDataCallBack();
}
