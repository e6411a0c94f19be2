package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ICourseDetailsActivityM2P;

/**
 * Details and last watched video are keyed by classroomId, buy status by courseId. Adding to the
 * cart takes shopId instead.
 */
public interface ICourseDetailsActivityModel {

    /**
     * @param m2P      回调接口
     * @param classroomId
     * @param context
     */
    void onRequestData(ICourseDetailsActivityM2P m2P, int classroomId, Context context);

    void onLastWatchVideoData(ICourseDetailsActivityM2P m2P, int classroomId, Context context);

    void onQueryBuyStatus(ICourseDetailsActivityM2P m2P, int courseId, Context context);

    void onAddCartData(ICourseDetailsActivityM2P m2P, int shopId, Context context);
}
