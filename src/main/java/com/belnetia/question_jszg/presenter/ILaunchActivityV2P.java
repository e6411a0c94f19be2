/*
 * Adds to IBaseV2P one request that needs only an Android Context.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ILaunchActivityV2P extends IBaseV2P {
    void onRequestData(Context context);
}
