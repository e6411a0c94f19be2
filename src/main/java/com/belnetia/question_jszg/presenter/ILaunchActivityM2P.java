/*
 * Two no-argument callbacks report whether the launch screen's loading succeeded or failed.
 */
package com.belnetia.question_jszg.presenter;

public interface ILaunchActivityM2P {
    //加载成功
    void onM2PDataCallBack();

    //加载失败
    void onM2PError();
}
