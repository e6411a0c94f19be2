/*
 * One callback with no arguments reports a finished order request.
 */
package com.belnetia.question_jszg.presenter;

public interface IMyOrderActivityM2P {
    //加载成功
    void onM2PDataCallBack();
}
