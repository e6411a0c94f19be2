/*
 * Callback contract reporting outcomes as booleans, as an int code with a message string, or as
 * payload-free notifications.
 */
package com.belnetia.question_jszg.iview;

public interface ILoginActivityDataCallBackListener {
    void onDataCallBack(boolean isSucceed);

    void onErrorDataCallBack();

    void onCodeDataCallBack(boolean isSucceed);

    void onAuthSignSucceedDataCallBack();

    void onBindPhoneDataCallBack(int code, String message);
}
