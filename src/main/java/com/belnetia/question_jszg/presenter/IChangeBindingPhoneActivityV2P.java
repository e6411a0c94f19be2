/*
 * Declares two requests keyed by a phone String, each taking a Context, on top of IBaseV2P.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IChangeBindingPhoneActivityV2P extends IBaseV2P {
    void onChangePhoneData(String phone, String password, Context context);
    void onSendCodeData(String phone, String sign,Context context);
}
