/*
 * Implements IPushActivityModel with a data request whose body is empty, so it never calls the
 * presenter.
 */
package com.belnetia.question_jszg.model;

import com.belnetia.question_jszg.presenter.IPushActivityM2P;

public class PushActivityModel implements IPushActivityModel {
    @Override
    public void onRequestData(IPushActivityM2P iPushActivityM2P) {

    }
}
