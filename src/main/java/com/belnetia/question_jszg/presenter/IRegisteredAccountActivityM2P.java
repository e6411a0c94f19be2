/*
 * Two boolean callbacks: one for the phone check, one for the code.
 */
package com.belnetia.question_jszg.presenter;

public interface IRegisteredAccountActivityM2P {
    void onM2PDataCallBack(boolean verifyPhone);

    void onM2PCodeDataCallBack(boolean verifyCode);
}
