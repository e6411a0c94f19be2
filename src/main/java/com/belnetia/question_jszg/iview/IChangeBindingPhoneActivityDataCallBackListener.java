/*
 * Callback contract of two payload-free notifications carrying no result data.
 */
package com.belnetia.question_jszg.iview;

public interface IChangeBindingPhoneActivityDataCallBackListener {
    void onSendCodeDataCallBack();

    void onChangePhoneDataCallBack();
}
