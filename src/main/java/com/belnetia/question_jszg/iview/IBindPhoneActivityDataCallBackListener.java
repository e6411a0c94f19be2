/*
 * Callback contract made of three payload-free notifications, so implementers learn only which
 * event occurred.
 */
package com.belnetia.question_jszg.iview;

public interface IBindPhoneActivityDataCallBackListener {
    void onSendCodeDataCallBack();

    void onBindPhoneDataCallBack();

    void onErrorDataDataCallBack();
}
