/*
 * Declares one void request that needs only its M2P object and a Context, with no paging or
 * filters.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IReadingRecordActivityM2P;

public interface IReadingRecordActivityModel {
    public void onRequestData(IReadingRecordActivityM2P iReadingRecordActivityM2P, Context context);
}
