/*
 * Adds a single request with no arguments, not even a Context.
 */
package com.belnetia.question_jszg.presenter;

public interface ILivePlayActivityV2P extends IBaseV2P {
    void onRequestData();
}
