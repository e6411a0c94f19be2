/*
 * Declares nine requests, each ending in a Context. Five identify content by a String subjectId,
 * while the banner and buy-status requests take an int id.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IHomePageFragmentV2P extends IBaseV2P {
    /**
     * Course and combo requests share one signature: page, classroomType and a String subjectId.
     */
    void onCurriculumData(int page, int classroomType, String subjectId, Context context);
    void onCurriculumPackData(int page, int classroomType, String subjectId, Context context);
    /**
     * isPublic is an int, not a boolean.
     */
    void onPublicClassData(int page, String subjectId, int isPublic, Context context);
    void onAdvertiseData(String subjectId,
                         String advertiseType
            , Context context);
    void onGetLiveListData(String subjectId , Context context);
    /**
     * Needs both a liveId and a classroomId, each as a String.
     */
    void onGetLivePlayUrlData(String liveId,String classroomId,Context context);
    void onSingleBannerData(int bannerId,Context context);
    void onGetUserInfoData(Context context);
    void onQueryBuyStatus(int id, Context context);
}
