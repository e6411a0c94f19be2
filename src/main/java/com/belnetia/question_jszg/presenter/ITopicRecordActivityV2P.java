package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ITopicRecordActivityV2P extends IBaseV2P {
    /**
     * type is a String here, while onGetTopicType pages with an int.
     */
    void onRequestData(int index, String subjectId, String type, Context context);

    void onGetSubjectData(Context context);

    void onGetTopicType(int page, Context context);
}
