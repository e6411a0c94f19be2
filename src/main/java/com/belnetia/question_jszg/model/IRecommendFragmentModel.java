package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IRecommendFragmentM2P;

public interface IRecommendFragmentModel {
    /**
     * type comes first, then page; swapping these two ints still compiles.
     */
    public void onRequestData(IRecommendFragmentM2P iRecommendFragmentM2P, int type,int page, String subjectId, Context context);
}
