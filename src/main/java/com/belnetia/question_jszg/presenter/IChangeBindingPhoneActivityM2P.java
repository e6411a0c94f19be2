/*
 * Declares two methods with no parameters, so neither carries data to implementers.
 */
package com.belnetia.question_jszg.presenter;

public interface IChangeBindingPhoneActivityM2P {
    void onM2PChangePhoneDataCallBack();
    void onM2PSendCodeDataCallBack();
}
