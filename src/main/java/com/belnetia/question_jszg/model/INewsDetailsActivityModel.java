package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.INewsDetailsActivityM2P;

public interface INewsDetailsActivityModel {

    /**
     * articleId is an int, while INewDetailsActivityModel keys articles by a String.
     */
    void onRequestData(INewsDetailsActivityM2P iNewsDetailsM2P, int articleId, Context context);

}
