/*
 * One no-argument callback signals that the live play request returned.
 */
package com.belnetia.question_jszg.presenter;

public interface ILivePlayActivityM2P {
    void onM2PDataCallBack();
}
