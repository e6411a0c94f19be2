/*
 * Declares the password-reset operations: fetching and verifying an image code, sending and
 * verifying an SMS code, and submitting the new password. All return void, so results come back
 * only through the M2P object.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IResetPasswordActivityM2P;

public interface IResetPasswordActivityModel {
    /**
     * onRequestData is the only member here without a Context.
     */
    public void onRequestData(IResetPasswordActivityM2P iResetPasswordActivityM2P);

    public void onGetImgCode(IResetPasswordActivityM2P iResetPasswordActivityM2P, Context context);

    public void onVerifyImgCode(IResetPasswordActivityM2P iResetPasswordActivityM2P, String phone, String verify_code, Context context);

    public void onVerifySmsCode(IResetPasswordActivityM2P iResetPasswordActivityM2P, String phone, String code, Context context);

    /**
     * phone and type are adjacent Strings, so their order matters.
     */
    public void onSendCode(IResetPasswordActivityM2P iResetPasswordActivityM2P, String phone, String type, Context context);

    /**
     * Takes code as in onVerifySmsCode, the new password twice (password, verifyPassword) and
     * verifyToken.
     */
    public void onForgetPassword(IResetPasswordActivityM2P iResetPasswordActivityM2P, String phone, String code, String password, String verifyPassword, String verifyToken, Context context);
}
