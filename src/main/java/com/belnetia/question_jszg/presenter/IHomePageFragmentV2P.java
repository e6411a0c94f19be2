package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IHomePageFragmentV2P extends IBaseV2P {
    /**
     * Course and combo requests share one signature: page, pageSize and a String type.
     */
    void onCurriculumData(int page, int pageSize, String type, Context context);
    void onCurriculumPackData(int page, int pageSize, String type, Context context);
    void onPublicClassData(int id, String courseName, int page, Context context);
    void onAdvertiseData(String sign,
                         String type
            , Context context);
    void onGetLiveListData(String subjectId , Context context);
    /**
     * Two String keys identify the live stream; neither is an int.
     */
    void onGetLivePlayUrlData(String liveCode,String zbid,Context context);
    void onSingleBannerData(int type,Context context);
    void onGetUserInfoData(Context context);
    void onQueryBuyStatus(int id, Context context);
}
