/*
 * Declares three methods with no parameters, so none carries data to the implementer.
 */
package com.belnetia.question_jszg.presenter;

public interface IChangePasswordActivityM2P {
    void onM2PDataCallBack();
    void onM2PForgetPassword();
    void onM2PSendCodeDataCallBack();
}
