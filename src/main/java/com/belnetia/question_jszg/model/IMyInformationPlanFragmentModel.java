/*
 * Declares one void paged request taking an int page and a Context, with no filters.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IMyInformationPlanFragmentM2P;

public interface IMyInformationPlanFragmentModel {

    void onRequestData(IMyInformationPlanFragmentM2P iMyInformationPlanFragmentM2P, int page, Context context);
}
