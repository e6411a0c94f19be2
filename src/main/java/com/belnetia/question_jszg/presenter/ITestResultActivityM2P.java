/*
 * Its single callback has no arguments, so it carries no data back.
 */
package com.belnetia.question_jszg.presenter;

public interface ITestResultActivityM2P {
    void onM2PDataCallBack();
}
