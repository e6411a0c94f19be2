package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ICurriculumFragmentV2P extends IBaseV2P {
    /**
     * subjectId is passed as a String alongside the int page and classroomType.
     */
    void onRequestData(int page, int classroomType, String subjectId, Context context);
    void onSingleBannerData(int advertiseId,Context context);
}
