package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.INewsFragmentM2P;

public interface INewsFragmentModel {

    void onRequestData(INewsFragmentM2P iNewsFragmentM2P, String typeName, Context context);

    void onSingleBannerData(INewsFragmentM2P iNewsFragmentM2P, int bannerId, Context context);

    /**
     * type and position are Strings, matching IHomePageFragmentModel.onAdvertiseData.
     */
    void onAdvertiseData(INewsFragmentM2P iNewsFragmentM2P,String type,String position, Context context);
}
