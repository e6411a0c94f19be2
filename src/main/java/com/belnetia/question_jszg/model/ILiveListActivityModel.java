package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ILiveListActivityM2P;

public interface ILiveListActivityModel {

    /**
     * subjectId is a String, while page and isFree are ints.
     */
    void onRequestData(ILiveListActivityM2P iLiveListM2P,int page,int isFree,String subjectId, Context context);

    void onGetSubjectData(ILiveListActivityM2P iLiveListM2P, Context context);

}
