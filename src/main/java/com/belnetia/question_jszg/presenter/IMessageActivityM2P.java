/*
 * One callback without arguments signals that message data has loaded.
 */
package com.belnetia.question_jszg.presenter;

public interface IMessageActivityM2P {
    //加载成功
    void onM2PDataCallBack();
}
