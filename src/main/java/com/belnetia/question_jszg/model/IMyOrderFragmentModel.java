/*
 * Declares one void request filtered by an int flag and a String status.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IMyOrderFragmentM2P;

public interface IMyOrderFragmentModel {

    void onRequestData(IMyOrderFragmentM2P iMyOrderFragmentM2P, int flag, String status, Context context);

}
