package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ICourseCenterActivityV2P extends IBaseV2P {
    void onGetYearData(int subjectId,Context context);
    void onCurriculumData(int page,int classroomType,String subjectId, int year,Context context);
    void onGetSubjectData(Context context);
    /**
     * subjectId is a String and year is an int, as in onCurriculumData.
     */
    void getComboPackge(int page,int classroomType,String subjectId,int year,Context context);
}
