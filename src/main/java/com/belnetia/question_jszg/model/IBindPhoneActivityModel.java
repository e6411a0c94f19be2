package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IBindPhoneActivityM2P;

/**
 * Binding is two steps. sendCodeData sends a code to phone, then onBindPhoneData submits that code
 * together with bindType and bindFlag.
 */
public interface IBindPhoneActivityModel {

    /**
     * 发送验证码
     *
     * @param m2P
     * @param phone
     * @param type
     * @param context
     */
    void sendCodeData(IBindPhoneActivityM2P m2P, String phone, String type, Context context);

    /**
     * 绑定手机号
     *
     * @param m2P
     * @param bindType
     * @param bindFlag
     * @param phone
     * @param code
     * @param context
     */
    void onBindPhoneData(IBindPhoneActivityM2P m2P, String bindType, int bindFlag, String phone, String code, Context context);
}
