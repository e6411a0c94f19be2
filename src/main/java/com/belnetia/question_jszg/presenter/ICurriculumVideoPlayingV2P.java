package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ICurriculumVideoPlayingV2P extends IBaseV2P {
    /**
     * isClickAdapter is last and has a boolean counterpart in the VideoBean callback of
     * ICurriculumVideoPlayingM2P.
     */
    void onRequestData(int classroomId, int courseId, int chapterId, int id, Context context, boolean isClickAdapter);
    void onUpLoadingVideoProgressData(int classId, int courseId, int chapterId, int id, double duration, Context context);
    void onGetVideoProgressData(int classroomId, int courseId, int chapterId, int id, Context context);
    void onGetCurriculumDetailsData(int classroomId,Context context);
    /**
     * getComboDetail takes a String id, while getComboDetailNew takes an int classroomId.
     */
    void getComboDetail(String id,Context context);
    void  onAddCartData(int id,Context context);
    void onQueryBuyStatusData(int id, Context context);
    void onGetVideoRecordData(int classId, Context context);
    void getComboDetailNew(int classroomId, Context context);
    void onLastWatchVideoData(int classId, Context context);
}
