/*
 * Implements IPracticeTestActivityModel with an empty onRequestData, so a call does nothing and
 * never reaches the presenter.
 */
package com.belnetia.question_jszg.model;

import com.belnetia.question_jszg.presenter.IPracticeTestActivityM2P;

public class PracticeTestActivityModel implements IPracticeTestActivityModel {
    @Override
    public void onRequestData(IPracticeTestActivityM2P m2P) {

    }
}
