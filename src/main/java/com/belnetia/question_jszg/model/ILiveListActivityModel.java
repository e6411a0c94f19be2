package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ILiveListActivityM2P;

public interface ILiveListActivityModel {

    /**
     * time is a String, so its format is set by the caller and the implementation.
     */
    void onRequestData(ILiveListActivityM2P iLiveListM2P,int type,int subjectId,String time, Context context);

    void onGetSubjectData(ILiveListActivityM2P iLiveListM2P, Context context);

}
