/*
 * Callback contract with one payload-free notification.
 */
package com.belnetia.question_jszg.iview;

public interface IMessageActivityDataCallBackListener {
    void onDataCallBack();
}
