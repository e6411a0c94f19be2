package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ICourseTeacherFragmentV2P extends IBaseV2P {
    void onRequestData(String  classroomId, Context context);
    void onFollowStatusData(String teacherId, Context context);
    /**
     * Teacher ids are Strings here, not ints, and handle is an int.
     */
    void onFollowTeacherData(String followedId, int handle, Context context);
}
