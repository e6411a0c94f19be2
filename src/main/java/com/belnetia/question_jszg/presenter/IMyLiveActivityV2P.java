package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IMyLiveActivityV2P extends IBaseV2P {
    void onRequestData(int page,String subjectId, Context context);
    /**
     * liveId is a String here, and a classroomId is sent with it.
     */
    void  onGetLivePlayUrlData(String liveId, String classroomId, Context context);
}
