/*
 * Main screen requests: subjects, user info, a version check, an APK download by URL and version
 * number, a subject update, and a phone lookup.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IMainActivityV2P extends IBaseV2P {
    void onRequestData(Context context);
    void onGetUserInfoData(Context context);
    void onUpdateVersionData(Context context);
    void onDownloadAPK(String url, String versionNo, Context context);
    void onUpdateUserInfoData(String subjectId, Context context);
    void onGetPhoneData(Context context);
}
