/*
 * Declares one callback that receives a pay result as a string.
 */
package com.belnetia.question_jszg.iview;

public interface IPayCompleteDataCallBackListener {
    void onDataCallBack(String payResult);
}
