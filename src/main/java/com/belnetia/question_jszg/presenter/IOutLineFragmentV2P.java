package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IOutLineFragmentV2P extends IBaseV2P {
    void onRequestData(Context context);

    /**
     * Context sits third here, before liveStatus, not last as in onRequestData; the three Strings
     * ahead of it can be swapped without a compile error.
     */
    void onGetLivePlayUrlData(String liveId, String classroomId, Context context, String liveStatus);
}
