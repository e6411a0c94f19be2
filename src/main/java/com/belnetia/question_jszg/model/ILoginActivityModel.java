package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ILoginActivityM2P;

public interface ILoginActivityModel {

    /**
     * inviteCode is sent in the same request as signName and signPwd, and signType is a plain int.
     */
    void onRequestData(ILoginActivityM2P iLoginM2P, String signName, String signPwd, int signType, String inviteCode, Context context);

    /**
     * Unlike onRequestData, this takes no password.
     */
    void onAuthSign(ILoginActivityM2P iLoginM2P, String name, String code, Context context);

    /**
     * type is sent together with the phone number.
     */
    void onSendCode(ILoginActivityM2P iLoginM2P, String phone, String type, Context context);
}
