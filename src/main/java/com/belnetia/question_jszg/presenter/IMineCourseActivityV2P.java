package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IMineCourseActivityV2P extends IBaseV2P {
    void onRequestData(int page,String status, Context context);

    /**
     * The chapter lookup needs both courseId and classroomId as ints.
     */
    void onChapterData(int courseId, int classroomId, Context context);
}
