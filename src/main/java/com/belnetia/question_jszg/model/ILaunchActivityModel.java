/*
 * Declares one void operation that, unlike the other model interfaces, takes the Context before
 * the M2P callback.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ILaunchActivityM2P;

public interface ILaunchActivityModel {

    void onRequestData(Context context, ILaunchActivityM2P iLaunchM2P);
}
