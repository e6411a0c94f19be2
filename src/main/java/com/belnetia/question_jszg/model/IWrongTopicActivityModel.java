/*
 * Declares a single paged request filtered by a keyWord String; it returns void, so results come
 * only through the M2P object.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IWrongTopicActivityM2P;

public interface IWrongTopicActivityModel {
    /**
     * Paged request; page comes before keyWord.
     */
    public void onRequestData(IWrongTopicActivityM2P iWrongTopicActivityM2P, int page, String keyWord, Context context);
}
