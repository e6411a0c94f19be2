/*
 * Declares a fetch filtered by a type String and a cancel call for one order id; both return void.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IUnpaidOrderActivityM2P;

public interface IUnpaidOrderActivityModel {
    public void onRequestData(IUnpaidOrderActivityM2P iUnpaidOrderActivityM2P, String type, Context context);
    public void onCancelOrderData(IUnpaidOrderActivityM2P iUnpaidOrderActivityM2P, String id, Context context);
}
