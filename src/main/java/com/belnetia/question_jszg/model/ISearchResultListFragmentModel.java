package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ISearchResultListFragmentM2P;

/**
 * subjectId and type are Strings; page sits between type and keyword.
 */
public interface ISearchResultListFragmentModel {
    public void onRequestData(ISearchResultListFragmentM2P iSearchResultListFragmentM2P, String subjectId, String type, int page, String keyword, Context context);
}
