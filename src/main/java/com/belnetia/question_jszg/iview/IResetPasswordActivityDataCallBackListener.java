/*
 * Declares callbacks for an image code URL, a phone string, three boolean results, and one signal
 * that carries no data.
 */
package com.belnetia.question_jszg.iview;

public interface IResetPasswordActivityDataCallBackListener {
    void onDataCallBack();

    void onImgCodeUrl(String url);

    void onVerifyImgCode(boolean verify);

    void onVerifyPhone(String phone);

    void onCodeDataCallBack(boolean verify);

    void onForgetPassword(boolean verify);
}
