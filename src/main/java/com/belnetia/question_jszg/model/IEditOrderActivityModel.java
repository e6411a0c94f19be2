/*
 * Declares two void operations; onRequestData takes an int id, while onDeleteData takes its id as
 * a String.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IEditOrderActivityM2P;

public interface IEditOrderActivityModel {

    void onRequestData(IEditOrderActivityM2P iEditOrderM2P, int id, Context context);

    void onDeleteData(IEditOrderActivityM2P iEditOrderM2P, String id,Context context);

}
