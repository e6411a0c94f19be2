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

    void onVerifySmsCode(String phone, String code, Context context);

    /**
     * Five Strings run in a row before the Context, so swapping code, password or
     * verifyPassword still compiles.
     */
    void onForgetPassword(String phone, String code, String password,  String verifyPassword,String verifyToken, Context context);
}
