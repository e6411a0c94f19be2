package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IAddressActivityM2P;

/**
 * Loads a page of addresses, and deletes or sets one address by its int id, all reporting back
 * through the given m2P.
 */
public interface IAddressActivityModel {

    /**
     * @param m2P      回调接口
     * @param page 页数
     * @param context
     */
    void onRequestData(IAddressActivityM2P m2P, int page, Context context);

    void onDeleteAddress(IAddressActivityM2P m2P, int id, Context context);

    void onSetAddress(IAddressActivityM2P m2P, int id, Context context);
}
