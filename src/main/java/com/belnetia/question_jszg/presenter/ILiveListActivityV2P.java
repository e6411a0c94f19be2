package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ILiveListActivityV2P extends IBaseV2P {
    /**
     * Page, subjectId and keyword all go into a single request.
     */
    void onRequestData(int page, int subjectId, String keyword, Context context);

    void onGetSubjectData(Context context);
}
