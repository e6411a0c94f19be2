/*
 * Its single callback delivers the fee as a String, not a number.
 */
package com.belnetia.question_jszg.presenter;

public interface IPayCompleteM2P {
    void onM2PDataCallBack(String fee);
}
