/*
 * Declares a single void request taking only its M2P object.
 */
package com.belnetia.question_jszg.model;

import com.belnetia.question_jszg.presenter.IPushActivityM2P;

public interface IPushActivityModel {
    public void onRequestData(IPushActivityM2P iPushActivityM2P);
}
