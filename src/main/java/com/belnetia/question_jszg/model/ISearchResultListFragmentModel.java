package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ISearchResultListFragmentM2P;

/**
 * keyword and type are Strings; page sits between type and subjectId.
 */
public interface ISearchResultListFragmentModel {
    public void onRequestData(ISearchResultListFragmentM2P iSearchResultListFragmentM2P, String keyword, String type, int page, String subjectId, Context context);
}
