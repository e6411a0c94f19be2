/*
 * Declares a paged search request with the same argument order as ISearchResultListFragmentModel:
 * subjectId, type, page, keyword.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ISingleSearchResultActivityM2P;

public interface ISingleSearchResultActivityModel {
    public void onRequestData(ISingleSearchResultActivityM2P iSingleSearchResultActivityM2P, String subjectId, String type, int page, String keyword, Context context);
}
