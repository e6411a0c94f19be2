package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IMineCourseActivityV2P extends IBaseV2P {
    void onRequestData(int xPage,String subjectId, Context context);

    /**
     * The chapter lookup needs both videoType and courseId as ints.
     */
    void onChapterData(int videoType, int courseId, Context context);
}
