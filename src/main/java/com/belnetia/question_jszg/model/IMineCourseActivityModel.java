/*
 * Declares two void operations; onRequestData is paged by an int page and filtered by a String
 * status.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IMineCourseActivityM2P;

public interface IMineCourseActivityModel {

    void onRequestData(IMineCourseActivityM2P iMineCourseM2P, int page, String status, Context context);

    /**
     * Keyed by both courseId and classroomId.
     */
    void onChapterData(IMineCourseActivityM2P iMineCourseM2P,int courseId, int classroomId, Context context);
}
