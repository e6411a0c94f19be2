/*
 * Declares one void request with no paging or filters, taking only the M2P object and a Context.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ITopRankingTeacherActivityM2P;

public interface ITopRankingTeacherActivityModel {
    public void onRequestData(ITopRankingTeacherActivityM2P iTopRankingTeacherActivityM2P, Context context);
}
