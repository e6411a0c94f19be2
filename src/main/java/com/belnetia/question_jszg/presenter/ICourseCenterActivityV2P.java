package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ICourseCenterActivityV2P extends IBaseV2P {
    void onGetYearData(int type,Context context);
    void onCurriculumData(int subjectId,int page,String year, int type,Context context);
    void onGetSubjectData(Context context);
    /**
     * isNetSign is an int, not a boolean, and year is a String, as in onCurriculumData.
     */
    void getComboPackge(int type,int subjectId,String year,int isNetSign,Context context);
}
