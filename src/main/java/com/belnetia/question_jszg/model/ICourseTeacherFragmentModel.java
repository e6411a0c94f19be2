package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ICourseTeacherFragmentM2P;

//模块  课程教师
public interface ICourseTeacherFragmentModel {

    /**
     * @param m2P     回调接口
     * @param classroomId
     * @param context
     */
    void onRequestData(ICourseTeacherFragmentM2P m2P, String classroomId, Context context);

    /**
     * Follow state is sent as the int handle with followedId. onFollowStatusData reads the status
     * back for a teacher id given as a String.
     */
    void onFollowTeacherData(ICourseTeacherFragmentM2P m2P, String followedId, int handle, Context context);

    void onFollowStatusData(ICourseTeacherFragmentM2P m2P, String teacherId, Context context);
}
