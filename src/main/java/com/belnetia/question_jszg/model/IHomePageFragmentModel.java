package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IHomePageFragmentM2P;

public interface IHomePageFragmentModel {

    void onSingleBannerData(IHomePageFragmentM2P iHomePageFragmentM2P,int bannerId,Context context);

    /**
     * Paged by both page and pageSize. onPublicClassData below takes no pageSize.
     */
    void onCurriculumData(IHomePageFragmentM2P iHomePageFragmentM2P, int page, int pageSize, String keyword, Context context);

     void onCurriculumPackData(IHomePageFragmentM2P iHomePageFragmentM2P, int page, int pageSize, String keyword, Context context);

     /**
      * Only page is given here, so page size is left to the implementation.
      */
     void onPublicClassData(IHomePageFragmentM2P iHomePageFragmentM2P, int page, String keyword, int personnelScopeType, Context context);

     void onGetUserInfoData(IHomePageFragmentM2P iHomePageFragmentM2P, Context context);

     void onAdvertiseData(IHomePageFragmentM2P iHomePageFragmentM2P,String type,String position, Context context);

     /**
      * liveId and roomId are Strings, as in IMyLiveActivityModel.onGetLivePlayUrlData.
      */
     void onGetLivePlayUrlData(IHomePageFragmentM2P iHomePageFragmentM2P,String liveId,String roomId, Context context);

     void onGetLiveListData(IHomePageFragmentM2P iHomePageFragmentM2P, String subjectId, Context context);

     void onQueryBuyStatus(IHomePageFragmentM2P iHomePageFragmentM2P, int curriculumId, Context context);
}
