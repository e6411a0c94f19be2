/*
 * Its single request method takes no arguments, not even a Context.
 */
package com.belnetia.question_jszg.presenter;

public interface IPushActivityV2P extends IBaseV2P {
    void onRequestData();
}
