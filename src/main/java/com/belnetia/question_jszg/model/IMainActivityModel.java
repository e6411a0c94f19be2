package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IMainActivityM2P;

public interface IMainActivityModel {

    void onRequestData(IMainActivityM2P iMainM2P, Context context);

    public void onGetUserInfoData(IMainActivityM2P iMainM2P, Context context);

    /**
     * Takes only a subjectId String for the update.
     */
    void onUpdateUserInfoData(IMainActivityM2P iMainM2P, String subjectId, Context context);

    void onGetPhoneData(IMainActivityM2P iMainM2P, Context context);

    /**
     * url and versionNo are both Strings. The call returns void, so download progress or failure can
     * only reach the caller through the M2P.
     */
    void onDownloadAPK(IMainActivityM2P iMainM2P, String url,String versionNo, Context context);

    void onUpdateVersionData(IMainActivityM2P iMainM2P,Context context);

}
