/*
 * Declares one void operation taking an M2P callback, an id String and a Context.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IPayCompleteM2P;

public interface IPayCompleteModel {

     void onRequestData(IPayCompleteM2P iPayCompleteM2P,String id, Context context);
}
