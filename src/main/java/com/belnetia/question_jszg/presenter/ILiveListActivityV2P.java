package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ILiveListActivityV2P extends IBaseV2P {
    /**
     * page, isFree and subjectId all go into a single request.
     */
    void onRequestData(int page, int isFree, String subjectId, Context context);

    void onGetSubjectData(Context context);
}
