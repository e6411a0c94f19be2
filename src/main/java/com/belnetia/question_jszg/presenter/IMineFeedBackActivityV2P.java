/*
 * Adds one request without arguments on top of IBaseV2P.
 */
package com.belnetia.question_jszg.presenter;

public interface IMineFeedBackActivityV2P extends IBaseV2P {
    void onRequestData();
}
