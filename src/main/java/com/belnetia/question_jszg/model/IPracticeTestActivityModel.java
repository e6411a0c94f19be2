/*
 * Declares one void request that takes only its M2P object, with no Context or query values.
 */
package com.belnetia.question_jszg.model;

import com.belnetia.question_jszg.presenter.IPracticeTestActivityM2P;

public interface IPracticeTestActivityModel {
    public void onRequestData(IPracticeTestActivityM2P iPracticeTestActivityM2P);
}
