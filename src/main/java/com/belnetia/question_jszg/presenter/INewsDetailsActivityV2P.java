package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface INewsDetailsActivityV2P extends IBaseV2P {
    /**
     * articleId is an int here, while the other details request takes a String id.
     */
    void onRequestData(int articleId, Context context);
}
