/*
 * Its single callback has no arguments, so it signals without carrying data.
 */
package com.belnetia.question_jszg.presenter;

public interface ISheetActivityM2P {
    void onM2PDataCallBack();
}
