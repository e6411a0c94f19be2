package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IChangeBindingPhoneActivityM2P;

/**
 * Two steps. sendCodeData sends a code to phone, then onChangePhoneData submits that phone
 * together with the received code.
 */
public interface IChangeBindingPhoneActivityModel {

    /**
     * 发送验证码
     *
     * @param m2P
     * @param phone
     * @param type
     * @param context
     */
    void sendCodeData(IChangeBindingPhoneActivityM2P m2P, String phone, String type, Context context);

    /**
     * 更换手机号
     *
     * @param m2P
     * @param phone
     * @param code
     * @param context
     */
    void onChangePhoneData(IChangeBindingPhoneActivityM2P m2P, String phone, String code, Context context);
}
