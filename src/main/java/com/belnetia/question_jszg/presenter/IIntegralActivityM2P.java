/*
 * Declares a method receiving IntegralBean list entries and a parameterless onNotMoreData.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.IntegralBean;

import java.util.List;

public interface IIntegralActivityM2P {
    void onM2PDataCallBack(List<IntegralBean.DataBean.ListBean> list);
    void onNotMoreData();
}
