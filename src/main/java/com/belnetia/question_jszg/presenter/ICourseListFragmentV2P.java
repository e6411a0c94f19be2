package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ICourseListFragmentV2P extends IBaseV2P {
    /**
     * Combines an id, a page number, type and subjectId in one paged request.
     */
    void onRequestData(int id, int page,int type,int subjectId,Context context);
}
