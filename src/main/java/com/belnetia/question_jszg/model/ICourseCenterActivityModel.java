package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ICourseCenterActivityM2P;

//课程中心
public interface ICourseCenterActivityModel {


    /**
     *
     * @param m2P      回调接口
     * @param page
     * @param classroomType
     * @param subjectId
     * @param year
     * @param context
     */
    void onCurriculumData(ICourseCenterActivityM2P m2P, int page, int classroomType, String subjectId, int year, Context context);

    /**
     * Loads the subject list used by the course-center filters.
     */
    void onGetSubjectData(ICourseCenterActivityM2P m2P, Context context);

    /**
     * Loads the year list for one subject. subjectId is an int here but a String in
     * onCurriculumData.
     */
    void onGetYearData(ICourseCenterActivityM2P m2P, int subjectId, Context context);
}
