/*
 * Callback contract with a single payload-free notification.
 */
package com.belnetia.question_jszg.iview;

public interface ILivePlayActivityDataCallBackListener {
    void onDataCallBack();
}
