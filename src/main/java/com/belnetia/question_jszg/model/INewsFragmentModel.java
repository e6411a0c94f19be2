/*
 * Declares three void operations; onRequestData and onAdvertiseData take String values, while
 * onSingleBannerData takes an int advertiseId.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.INewsFragmentM2P;

public interface INewsFragmentModel {

    /**
     * Takes only a String subjectId, with no page.
     */
    void onRequestData(INewsFragmentM2P iNewsFragmentM2P, String subjectId, Context context);

    void onSingleBannerData(INewsFragmentM2P iNewsFragmentM2P, int advertiseId, Context context);

    /**
     * categoryId and advertiseType are Strings, matching IHomePageFragmentModel.onAdvertiseData.
     */
    void onAdvertiseData(INewsFragmentM2P iNewsFragmentM2P,String categoryId,String advertiseType, Context context);
}
