package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface INewDetailsActivityV2P extends IBaseV2P {
    void onArticleDetailsData(String id, Context context);

    void onArticleLikeData(String articleId, String val, Context context);

    /**
     * The tread call takes the same id and val Strings as the like call.
     */
    void onArticleTreadData(String id, String val, Context context);

    void onArticleStatusData(String id, Context context);
}
