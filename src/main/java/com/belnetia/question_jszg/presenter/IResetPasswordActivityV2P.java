package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IResetPasswordActivityV2P extends IBaseV2P {
    /**
     * This is the only request here without a Context.
     */
    void onRequestData();

    void onGetImgCode(Context context);

    void onVerifyImgCode(String phone, String imgCode, Context context);

    void onSendCode(String phone, String type, Context context);

    void onVerifySmsCode(String phone, String sms_code, Context context);

    /**
     * Five Strings run in a row before the Context, so swapping sms_code, new_password or
     * confirm_password still compiles.
     */
    void onForgetPassword(String phone, String sms_code, String new_password,  String confirm_password,String type, Context context);
}
