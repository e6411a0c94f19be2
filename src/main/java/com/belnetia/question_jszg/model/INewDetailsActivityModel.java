package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.INewDetailsActivityM2P;

public interface INewDetailsActivityModel {

    void onArticleDetailsData(INewDetailsActivityM2P iNewsDetailsM2P, String patientId, Context context);

    /**
     * Like and tread take the same userId and id pair, both as Strings.
     */
    void onArticleLikeData(INewDetailsActivityM2P iNewsDetailsM2P, String userId, String id, Context context);

    void onArticleTreadData(INewDetailsActivityM2P iNewsDetailsM2P, String userId, String id, Context context);

    void onArticleStatusData(INewDetailsActivityM2P iNewsDetailsM2P, String id, Context context);
}
