/*
 * Three argument-free callbacks: code sent, phone bound, and an error.
 */
package com.belnetia.question_jszg.presenter;

public interface IBindPhoneActivityM2P {
    void onM2PSendCodeDataCallBack();

    void onM2PBindPhoneDataDataCallBack();

    void onM2PErrorDataDataCallBack();
}
