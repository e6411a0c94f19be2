/*
 * Callback contract of two payload-free notifications, neither carrying result data.
 */
package com.belnetia.question_jszg.iview;

public interface ILaunchActivityDataCallBackListener {
    void onDataCallBack();

    void onError();
}
