/*
 * Declares one void operation keyed by an order id passed as a String.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IMyOrderActivityM2P;

public interface IMyOrderActivityModel {

    void onDeleteOrderData(IMyOrderActivityM2P iMyOrderM2P, String id, Context context) ;

}
