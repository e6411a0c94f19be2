package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ISettingActivityV2P extends IBaseV2P {
    void onRequestData(Context context);

    void onUpdateVersionData(Context context);

    /**
     * url and version are both Strings, so implementations must not mix them up.
     */
    void onDownloadAPK(String url, String version, Context context);

    void onLogOut(Context context);
}
