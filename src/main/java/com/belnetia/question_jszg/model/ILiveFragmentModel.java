package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ILiveFragmentM2P;

public interface ILiveFragmentModel {

    /**
     * page, flag and subjectId go in one call, and nothing is returned.
     */
    public void onRequestData(ILiveFragmentM2P iLiveM2P, int page, int flag, String subjectId, Context context);

}
