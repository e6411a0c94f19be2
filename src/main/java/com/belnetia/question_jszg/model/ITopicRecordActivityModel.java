package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ITopicRecordActivityM2P;

public interface ITopicRecordActivityModel {
    /**
     * type and grade are Strings here, while onGetTopicType takes an int subjectId.
     */
    public void onRequestData(ITopicRecordActivityM2P iTopicRecordActivityM2P, int page, String type, String grade, Context context);
    public void onGetSubjectData(ITopicRecordActivityM2P iTopicRecordActivityM2P, Context context);
    public void onGetTopicType(ITopicRecordActivityM2P iTopicRecordActivityM2P, int subjectId, Context context);
}
