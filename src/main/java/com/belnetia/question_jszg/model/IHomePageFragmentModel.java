/*
 * Declares nine void operations for the home page, each taking the same IHomePageFragmentM2P first
 * and a Context last; none returns a value.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IHomePageFragmentM2P;

public interface IHomePageFragmentModel {

    /**
     * bannerId is an int, while onAdvertiseData below takes String arguments.
     */
    void onSingleBannerData(IHomePageFragmentM2P iHomePageFragmentM2P,int bannerId,Context context);

    /**
     * Paged by page, with a classroomType. Neither this nor onPublicClassData below takes a page size.
     */
    void onCurriculumData(IHomePageFragmentM2P iHomePageFragmentM2P, int page, int classroomType, String subjectId, Context context);

     /**
      * Same parameter list as onCurriculumData: page, classroomType and a String subjectId.
      */
     void onCurriculumPackData(IHomePageFragmentM2P iHomePageFragmentM2P, int page, int classroomType, String subjectId, Context context);

     /**
      * Swaps classroomType for an int isPublic, placed after subjectId.
      */
     void onPublicClassData(IHomePageFragmentM2P iHomePageFragmentM2P, int page, String subjectId, int isPublic, Context context);

     void onGetUserInfoData(IHomePageFragmentM2P iHomePageFragmentM2P, Context context);

     void onAdvertiseData(IHomePageFragmentM2P iHomePageFragmentM2P,String subjectId,String advertiseType, Context context);

     /**
      * liveId and classroomId are Strings, as in IMyLiveActivityModel.onGetLivePlayUrlData.
      */
     void onGetLivePlayUrlData(IHomePageFragmentM2P iHomePageFragmentM2P,String liveId,String classroomId, Context context);

     /**
      * Filtered only by a String subjectId, with no page.
      */
     void onGetLiveListData(IHomePageFragmentM2P iHomePageFragmentM2P, String subjectId, Context context);

     /**
      * curriculumId is an int, while onGetLivePlayUrlData takes its ids as Strings.
      */
     void onQueryBuyStatus(IHomePageFragmentM2P iHomePageFragmentM2P, int curriculumId, Context context);
}
