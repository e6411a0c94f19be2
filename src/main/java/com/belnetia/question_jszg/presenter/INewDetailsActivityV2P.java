package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface INewDetailsActivityV2P extends IBaseV2P {
    void onArticleDetailsData(String articleId, Context context);

    void onArticleLikeData(String articleId, String handle, Context context);

    /**
     * The tread call takes the same articleId and handle Strings as the like call.
     */
    void onArticleTreadData(String articleId, String handle, Context context);

    void onArticleStatusData(String articleId, Context context);
}
