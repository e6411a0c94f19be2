/*
 * Declares five void operations, each keyed by a single String id (address_id for onRequestData)
 * and a Context; only onPaymentData adds an int type before the id.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IOrderPayActivityM2P;

public interface IOrderPayActivityModel {

    void onRequestData(IOrderPayActivityM2P iOrderPayM2P, String address_id, Context context);

    void onOrderRequestData(IOrderPayActivityM2P iOrderPayM2P, String id, Context context);

    /**
     * type is the only int argument in this interface.
     */
    void onPaymentData(IOrderPayActivityM2P iOrderPayM2P,int type, String id, Context context);

    void onSubmitOrderData(IOrderPayActivityM2P iOrderPayM2P, String id, Context context);

    void onPayResultData(IOrderPayActivityM2P iOrderPayM2P, String id, Context context);
}
