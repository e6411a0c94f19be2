/*
 * Callbacks for address results: one page of address entries, plus argument-free signals for
 * delete, set and no more data.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.AddressListBean;

import java.util.List;

public interface IAddressActivityM2P {
    void onM2PDataCallBack(List<AddressListBean.DataBean.ListBean> listBeans);

    void onM2PDeleteSucceed();

    void onM2PNotMoreData();

    void onM2PSetSucceed();
}
