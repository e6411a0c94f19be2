/*
 * One void operation takes only the M2P callback, with no Context.
 */
package com.belnetia.question_jszg.model;

import com.belnetia.question_jszg.presenter.IMessageActivityM2P;

public interface IMessageActivityModel {

    void onRequestData(IMessageActivityM2P iMessageM2P);

}
