package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IRecommendFragmentM2P;

public interface IRecommendFragmentModel {
    /**
     * page comes first, then number; swapping these two ints still compiles.
     */
    public void onRequestData(IRecommendFragmentM2P iRecommendFragmentM2P, int page,int number, String teacherId, Context context);
}
