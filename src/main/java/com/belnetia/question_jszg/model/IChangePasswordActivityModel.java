package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IChangePasswordActivityM2P;

/**
 * Send the code first. onRequestData then sends phone, code, password and verifyPassword
 * together; the interface itself does not compare the two passwords.
 */
public interface IChangePasswordActivityModel {

    /**
     * 发送验证码
     *
     * @param m2P
     * @param phone
     * @param type
     * @param context
     */
    void sendCodeData(IChangePasswordActivityM2P m2P, String phone, String type, Context context);

    /**
     * 修改密码
     *
     * @param m2P
     * @param phone
     * @param code
     * @param password
     * @param verifyPassword
     * @param context
     */
    void onRequestData(IChangePasswordActivityM2P m2P, String phone, String code, String password, String verifyPassword, Context context);
}
