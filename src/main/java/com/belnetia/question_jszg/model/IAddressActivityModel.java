package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IAddressActivityM2P;

/**
 * Load, delete and set operations, all keyed by an int addressId and all reporting back through
 * the given m2P.
 */
public interface IAddressActivityModel {

    /**
     * @param m2P      回调接口
     * @param addressId 地址id
     * @param context
     */
    void onRequestData(IAddressActivityM2P m2P, int addressId, Context context);

    void onDeleteAddress(IAddressActivityM2P m2P, int addressId, Context context);

    void onSetAddress(IAddressActivityM2P m2P, int addressId, Context context);
}
