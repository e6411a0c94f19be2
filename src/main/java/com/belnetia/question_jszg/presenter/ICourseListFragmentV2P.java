package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ICourseListFragmentV2P extends IBaseV2P {
    /**
     * Combines a page number, classroomType, subjectId and year in one paged request.
     */
    void onRequestData(int page, int classroomType,int subjectId,int year,Context context);
}
