/*
 * Declares two void operations with the same arguments: an M2P callback, an id String and a
 * Context.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IOrderDetailsActivityM2P;

public interface IOrderDetailsActivityModel {

    void onRequestData(IOrderDetailsActivityM2P iOrderDetailsM2P, String id, Context context);

    void onDeleteOrderData(IOrderDetailsActivityM2P iOrderDetailsM2P, String id,Context context);

}
