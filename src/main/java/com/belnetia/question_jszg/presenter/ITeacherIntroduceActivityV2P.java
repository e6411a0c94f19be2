package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ITeacherIntroduceActivityV2P extends IBaseV2P {
    /**
     * Like the other methods here, this one takes the teacher id as teacherId.
     */
    void onRequestData(String teacherId, Context context);

    void onFollowStatusData(String teacherId, Context context);

    /**
     * type is an int passed alongside the teacher id, and its values are not fixed here.
     */
    void onFollowTeacherData(String teacherId, int type, Context context);

    void onGetTeacherLiveStatusData(String teacherId, Context context);
}
