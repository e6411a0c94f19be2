/*
 * Two requests: send a code for a phone and type, and bind a phone with a code, a bind type and an
 * int flag.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IBindPhoneActivityV2P extends IBaseV2P {
    void onSendCodeData(String phone, String type, Context context);

    void onBindPhoneData(String bindType, int bindFlag, String phone, String code, Context context);
}
