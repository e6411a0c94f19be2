package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ICourseTeacherFragmentM2P;

//模块  课程教师
public interface ICourseTeacherFragmentModel {

    /**
     * @param m2P     回调接口
     * @param subjectId
     * @param context
     */
    void onRequestData(ICourseTeacherFragmentM2P m2P, String subjectId, Context context);

    /**
     * Follow state is sent as the int isFollow with teacherId. onFollowStatusData reads the status
     * back for a teacher id given as a String.
     */
    void onFollowTeacherData(ICourseTeacherFragmentM2P m2P, String teacherId, int isFollow, Context context);

    void onFollowStatusData(ICourseTeacherFragmentM2P m2P, String teachId, Context context);
}
