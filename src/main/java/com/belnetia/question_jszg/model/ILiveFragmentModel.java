package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ILiveFragmentM2P;

public interface ILiveFragmentModel {

    /**
     * Both message-type ints and the keyword go in one call, and nothing is returned.
     */
    public void onRequestData(ILiveFragmentM2P iLiveM2P, int messageType, int messageTypeImportant, String keyword, Context context);

}
