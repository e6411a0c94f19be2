/*
 * Callback contract that hands an implementer a list of address entries, plus three payload-free
 * outcome notifications.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.AddressListBean;

import java.util.List;

public interface IAddressActivityDataCallBackListener {
    void onDataCallBack(List<AddressListBean.DataBean.ListBean> list);

    void onNotMoreData();

    void onDeleteSucceed();

    void onSetSucceed();
}
