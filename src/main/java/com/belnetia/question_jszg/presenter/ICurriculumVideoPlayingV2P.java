package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ICurriculumVideoPlayingV2P extends IBaseV2P {
    /**
     * isTryPlay is last and has a boolean counterpart in the VideoBean callback of
     * ICurriculumVideoPlayingM2P.
     */
    void onRequestData(int id, int chapterId, int videoId, int type, Context context, boolean isTryPlay);
    void onUpLoadingVideoProgressData(int courseId, int chaperId, int videoId, int type, double watchTime, Context context);
    void onGetVideoProgressData(int courseId, int chaperId, int videoId, int type, Context context);
    void onGetCurriculumDetailsData(int courseId,Context context);
    /**
     * getComboDetail takes a String id, while getComboDetailNew takes an int id.
     */
    void getComboDetail(String id,Context context);
    void  onAddCartData(int id,Context context);
    void onQueryBuyStatusData(int id, Context context);
    void onGetVideoRecordData(int id, Context context);
    void getComboDetailNew(int id, Context context);
    void onLastWatchVideoData(int id, Context context);
}
