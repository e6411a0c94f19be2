package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IMyLiveActivityV2P extends IBaseV2P {
    void onRequestData(int xPage,String subjectId, Context context);
    /**
     * liveId is a String here, and a keyWord is sent with it.
     */
    void  onGetLivePlayUrlData(String liveId, String keyWord, Context context);
}
