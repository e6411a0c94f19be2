package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ITopicRecordActivityM2P;

public interface ITopicRecordActivityModel {
    /**
     * subjectId and typeId are Strings here, while onGetTopicType takes an int isVip.
     */
    public void onRequestData(ITopicRecordActivityM2P iTopicRecordActivityM2P, int page, String subjectId, String typeId, Context context);
    public void onGetSubjectData(ITopicRecordActivityM2P iTopicRecordActivityM2P, Context context);
    public void onGetTopicType(ITopicRecordActivityM2P iTopicRecordActivityM2P, int isVip, Context context);
}
