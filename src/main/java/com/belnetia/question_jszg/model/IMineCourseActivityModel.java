package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IMineCourseActivityM2P;

public interface IMineCourseActivityModel {

    void onRequestData(IMineCourseActivityM2P iMineCourseM2P, int subjectId, String name, Context context);

    /**
     * Keyed by both curriculumId and chapterId.
     */
    void onChapterData(IMineCourseActivityM2P iMineCourseM2P,int curriculumId, int chapterId, Context context);
}
