/*
 * Adds one request to IBaseV2P that takes no arguments at all.
 */
package com.belnetia.question_jszg.presenter;

public interface IMessageActivityV2P extends IBaseV2P {
    void onRequestData();
}
