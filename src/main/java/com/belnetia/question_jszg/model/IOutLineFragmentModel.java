package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IOutLineFragmentM2P;

public interface IOutLineFragmentModel {

    void onRequestData(IOutLineFragmentM2P iOutLineFragmentM2P, Context context);

    /**
     * Here Context comes before the final liveStatus String, unlike the usual Context-last order.
     */
    void onGetLivePlayUrlData(IOutLineFragmentM2P iOutLineFragmentM2P, String liveId, String classroomId, Context context,String liveStatus);
}
