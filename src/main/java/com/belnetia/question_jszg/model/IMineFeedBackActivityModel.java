/*
 * One void operation takes only the M2P callback, with no Context.
 */
package com.belnetia.question_jszg.model;

import com.belnetia.question_jszg.presenter.IMineFeedBackActivityM2P;

public interface IMineFeedBackActivityModel {

    void onRequestData(IMineFeedBackActivityM2P iMineFeedBackM2P);
}
