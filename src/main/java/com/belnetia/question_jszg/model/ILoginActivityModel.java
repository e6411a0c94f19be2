package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ILoginActivityM2P;

public interface ILoginActivityModel {

    /**
     * openid is sent in the same request as phone and password, and choose is a plain int.
     */
    void onRequestData(ILoginActivityM2P iLoginM2P, String phone, String password, int choose, String openid, Context context);

    /**
     * Unlike onRequestData, this takes no password.
     */
    void onAuthSign(ILoginActivityM2P iLoginM2P, String phone, String openid, Context context);

    /**
     * token is sent together with the phone number.
     */
    void onSendCode(ILoginActivityM2P iLoginM2P, String phone, String token, Context context);
}
