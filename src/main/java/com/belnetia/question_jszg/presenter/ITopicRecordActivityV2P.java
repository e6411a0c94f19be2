package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ITopicRecordActivityV2P extends IBaseV2P {
    /**
     * typeId is a String here, while onGetTopicType takes an int isVip.
     */
    void onRequestData(int page, String subjectId, String typeId, Context context);

    void onGetSubjectData(Context context);

    void onGetTopicType(int isVip, Context context);
}
