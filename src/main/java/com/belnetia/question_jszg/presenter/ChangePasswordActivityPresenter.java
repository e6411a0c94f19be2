/*
 * Handles changing or resetting a password. Sending a verification code and submitting the new
 * password are delegated to a ChangePasswordActivityModel with this presenter as the callback. Its
 * success, code-sent and forget-password replies are relayed to the view listener while one is
 * attached, and onDestroy detaches it.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.iview.IChangePasswordActivityDataCallBackListener;
import com.belnetia.question_jszg.model.ChangePasswordActivityModel;
import com.belnetia.question_jszg.model.IChangePasswordActivityModel;

public class ChangePasswordActivityPresenter implements IChangePasswordActivityV2P, IChangePasswordActivityM2P {
    /**
     * Null after onDestroy; every relay method checks it.
     */
    private IChangePasswordActivityDataCallBackListener mListener;
    private IChangePasswordActivityModel mModel;

    public ChangePasswordActivityPresenter(IChangePasswordActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        // The model is built here and lives as long as this presenter; onDestroy clears only the
        // listener, not the model.
        mModel = new ChangePasswordActivityModel();
    }

    @Override
    public void onM2PDataCallBack() {
        if (mListener != null) {
            mListener.onDataCallBack();
        }
    }

    @Override
    public void onM2PSendCodeDataCallBack() {
        if (mListener != null) {
            mListener.onSendCodeDataCallBack();
        }
    }

    @Override
    public void onM2PForgetPassword() {
        if (mListener != null) {
            mListener.onForgetPassword();
        }
    }

    @Override
    public void sendCodeData(String phone, String type, Context mContext) {
        // phone and type are forwarded unchanged to the model's sendCodeData.
        mModel.sendCodeData(this, phone, type, mContext);
    }

    @Override
    public void onRequestData(String phone, String code, String password, String verifyPassword, Context mContext) {
        // password and verifyPassword are both forwarded. Any check that they match is not done
        // here.
        mModel.onRequestData(this, phone, code, password, verifyPassword,  mContext);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
