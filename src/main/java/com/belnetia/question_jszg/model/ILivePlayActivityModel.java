/*
 * One void operation takes only the M2P callback and no Context.
 */
package com.belnetia.question_jszg.model;

import com.belnetia.question_jszg.presenter.ILivePlayActivityM2P;

public interface ILivePlayActivityModel {

    void onRequestData(ILivePlayActivityM2P iLivePlayListM2P);
}
