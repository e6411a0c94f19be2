package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ISettingActivityV2P extends IBaseV2P {
    void onRequestData(Context context);

    void onUpdateVersionData(Context context);

    /**
     * path and PATH differ only in case; Java treats them as two parameters, so implementations
     * must not mix them up.
     */
    void onDownloadAPK(String path, String PATH, Context context);

    void onLogOut(Context context);
}
