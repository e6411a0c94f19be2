/*
 * Implements IPayCompleteModel with an empty onRequestData body, so calling it makes no request
 * and no callback.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IPayCompleteM2P;

public class PayCompleteModel implements IPayCompleteModel {
    @Override
    public void onRequestData(IPayCompleteM2P m2P, String requestData, Context context) {

    }

}
