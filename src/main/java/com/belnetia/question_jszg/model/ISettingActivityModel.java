/*
 * Declares four void settings operations, each taking the M2P object and a Context: a data load,
 * logout, a version check and an APK download.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ISettingActivityM2P;

public interface ISettingActivityModel {
    public void onRequestData(ISettingActivityM2P iSettingActivityM2P, Context context);
    public void onLogOut(ISettingActivityM2P iSettingActivityM2P, Context context);
    public void onUpdateVersionData(ISettingActivityM2P iSettingActivityM2P, Context context);
    /**
     * url and version are both Strings; keep their order when calling onDownloadAPK.
     */
    public void onDownloadAPK(ISettingActivityM2P iSettingActivityM2P, String url, String version, Context context);
}
