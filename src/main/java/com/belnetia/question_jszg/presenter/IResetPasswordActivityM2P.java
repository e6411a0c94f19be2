/*
 * Six callbacks; the image-code URL and the phone check return Strings, the image-code, SMS-code
 * and reset results return booleans, and onM2PDataCallBack returns nothing.
 */
package com.belnetia.question_jszg.presenter;

public interface IResetPasswordActivityM2P {
    void onM2PDataCallBack();

    void onM2PImgCodeUrl(String url);

    void onM2PVerifyPhone(String resultMsg);

    void onM2PVerifyImgCode(boolean resultMsg);

    void onM2PCodeDataCallBack(boolean verifyCode);

    void onM2PForgetPassword(boolean result);
}
