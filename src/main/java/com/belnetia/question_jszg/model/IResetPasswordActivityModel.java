package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IResetPasswordActivityM2P;

/**
 * Only onRequestData omits the Context.
 */
public interface IResetPasswordActivityModel {
    public void onRequestData(IResetPasswordActivityM2P iResetPasswordActivityM2P);

    public void onGetImgCode(IResetPasswordActivityM2P iResetPasswordActivityM2P, Context context);

    public void onVerifyImgCode(IResetPasswordActivityM2P iResetPasswordActivityM2P, String phone, String verify_code, Context context);

    public void onVerifySmsCode(IResetPasswordActivityM2P iResetPasswordActivityM2P, String phone, String code, Context context);

    public void onSendCode(IResetPasswordActivityM2P iResetPasswordActivityM2P, String phone, String code, Context context);

    /**
     * Takes code as in onVerifySmsCode and verify_code as in onVerifyImgCode, plus the new
     * password twice.
     */
    public void onForgetPassword(IResetPasswordActivityM2P iResetPasswordActivityM2P, String phone, String new_psw, String confirm_psw, String code, String verify_code, Context context);
}
