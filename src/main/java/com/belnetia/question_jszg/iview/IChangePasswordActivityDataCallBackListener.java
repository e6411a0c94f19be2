/*
 * Callback contract of three payload-free notifications, where only the method invoked conveys
 * information.
 */
package com.belnetia.question_jszg.iview;

public interface IChangePasswordActivityDataCallBackListener {
    void onSendCodeDataCallBack();

    void onDataCallBack();

    void onForgetPassword();
}
