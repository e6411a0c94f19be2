/*
 * Declares a registration call and a code request; unlike most sibling models, both put the M2P
 * object after the String arguments.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IRegisteredAccountActivityM2P;

public interface IRegisteredAccountActivityModel {
    public void onRequestData(String phone, String code, int sign, String invite_code, IRegisteredAccountActivityM2P iRegisteredAccountActivityM2P, Context context);

    /**
     * sign is a String here but an int in onRequestData.
     */
    public void onGetCode(String phone, String sign, IRegisteredAccountActivityM2P iRegisteredAccountActivityM2P, Context context);

}
