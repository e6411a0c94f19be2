/*
 * Declares two callbacks, each of which receives only a boolean flag.
 */
package com.belnetia.question_jszg.iview;

public interface IRegisteredAccountActivityDataCallBackListener {
    void onDataCallBack(boolean flag);

    void onCodeDataCallBack(boolean flag);
}
