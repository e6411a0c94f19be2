/*
 * Implements ILivePlayActivityModel with an onRequestData that receives only the presenter and
 * performs no request or callback.
 */
package com.belnetia.question_jszg.model;

import com.belnetia.question_jszg.presenter.ILivePlayActivityM2P;

public class LivePlayActivityModel implements ILivePlayActivityModel {
    @Override
    public void onRequestData(ILivePlayActivityM2P m2P) {
    }
}
