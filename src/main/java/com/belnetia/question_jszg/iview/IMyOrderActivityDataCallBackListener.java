/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package com.belnetia.question_jszg.iview;

public interface IMyOrderActivityDataCallBackListener {
    void onDataCallBack();
}
