/*
 * Declares one void paged request taking an M2P callback, an int page and a Context.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IIntegralActivityM2P;

public interface IIntegralActivityModel {

     void onRequestData(IIntegralActivityM2P iIntegralM2P, int page, Context context);
}
