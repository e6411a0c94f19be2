package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ICurriculumVideoPlayingM2P;

/**
 * No call returns a value, so results can only come back through the ICurriculumVideoPlayingM2P
 * passed first.
 */
public interface ICurriculumVideoPlayingModel {

     /**
      * This takes the full classroom, course, chapter and item id set together with
      * isClickAdapter.
      */
     void onRequestData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P,int classroomId, int courseId, int chapterId,
                        int id,Context context,boolean isClickAdapter);

     void onLastWatchVideoData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P,int classId,Context context);

     void onGetVideoProgressData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P, int classroomId, int courseId,
                                int chapterId, int id, Context context);

     /**
      * duration is a double, unlike the int ids beside it, so fractional values pass through as
      * they are.
      */
     void onUpLoadingVideoProgressData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P,int classId, int courseId,
                                      int chapterId,int id,double duration,Context context);

     void onGetCurriculumDetailsData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P,int classroomId,Context context);

     void onAddCartData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P, int curriculumId, Context context);

     void onQueryBuyStatusData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P, int curriculumId, Context context);

    /**
     * Keyed by classId alone, with no course, chapter or item id.
     */
    void onGetVideoRecordData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P,int classId,Context context);

    void onGetCurriculumDetailsNewData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P,int classroomId,Context context);
}
