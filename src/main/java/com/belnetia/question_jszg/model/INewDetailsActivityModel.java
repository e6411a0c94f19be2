/*
 * Declares four void operations, each keyed by the same articleId String and each returning
 * nothing.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.INewDetailsActivityM2P;

public interface INewDetailsActivityModel {

    /**
     * Takes only the articleId, as onArticleStatusData does.
     */
    void onArticleDetailsData(INewDetailsActivityM2P iNewsDetailsM2P, String articleId, Context context);

    /**
     * Like and tread take the same articleId and handle pair, both as Strings.
     */
    void onArticleLikeData(INewDetailsActivityM2P iNewsDetailsM2P, String articleId, String handle, Context context);

    void onArticleTreadData(INewDetailsActivityM2P iNewsDetailsM2P, String articleId, String handle, Context context);

    /**
     * Takes no handle, unlike the like and tread calls.
     */
    void onArticleStatusData(INewDetailsActivityM2P iNewsDetailsM2P, String articleId, Context context);
}
