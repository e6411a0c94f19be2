package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ICurriculumVideoPlayingM2P;

/**
 * No call returns a value, so results can only come back through the ICurriculumVideoPlayingM2P
 * passed first.
 */
public interface ICurriculumVideoPlayingModel {

     /**
      * This is the only method here that takes the full curriculum, chapter, video and user id set
      * together with isFrist.
      */
     void onRequestData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P,int curriculumId, int chapterId, int videoId,
                        int userId,Context context,boolean isFrist);

     void onLastWatchVideoData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P,int videoId,Context context);

     void onGetVideoProgressData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P, int curriculumId, int chapterId,
                                int videoId, int userId, Context context);

     /**
      * progress is a double, unlike the int ids beside it, so fractional values pass through as
      * they are.
      */
     void onUpLoadingVideoProgressData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P,int curriculumId, int chapterId,
                                      int videoId,int userId,double progress,Context context);

     void onGetCurriculumDetailsData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P,int curriculumId,Context context);

     void onAddCartData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P, int curriculumId, Context context);

     void onQueryBuyStatusData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P, int curriculumId, Context context);

    /**
     * Keyed by chapterId alone, with no curriculum or video id.
     */
    void onGetVideoRecordData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P,int chapterId,Context context);

    void onGetCurriculumDetailsNewData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P,int curriculumId,Context context);
}
