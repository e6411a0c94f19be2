/*
 * Links a login view to a LoginActivityModel that the presenter creates itself. The view can sign
 * in, ask for a verification code to be sent, or do an auth sign-in with a name and code. Each
 * request goes to the model with this presenter attached. The model answers with a success flag, a
 * code-sent flag, an auth success, a bind-phone code and message, or a general error. Every answer
 * is forwarded only while the listener is set.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.iview.ILoginActivityDataCallBackListener;
import com.belnetia.question_jszg.model.ILoginActivityModel;
import com.belnetia.question_jszg.model.LoginActivityModel;

/**
 * Presenter 用来连接 View  和 Model
 */
public class LoginActivityPresenter implements ILoginActivityV2P, ILoginActivityM2P {

    private ILoginActivityModel mModel;
    /**
     * Set to null by onDestroy; all five callbacks check it, so login results after teardown never
     * reach the view.
     */
    private ILoginActivityDataCallBackListener mListener;

    public LoginActivityPresenter(ILoginActivityDataCallBackListener listener) {
        this.mListener = listener;
        mModel = new LoginActivityModel();
    }

    @Override
    public void onM2PDataCallBack(boolean success) {
        if (mListener != null) {
            mListener.onDataCallBack(success);
        }
    }

    @Override
    public void onM2PCodeDataCallBack(boolean success) {
        if (mListener != null) {
            mListener.onCodeDataCallBack(success);
        }
    }

    @Override
    public void onM2PAuthSignSucceedDataCallBack() {
        if (mListener != null) {
            mListener.onAuthSignSucceedDataCallBack();
        }
    }

    /**
     * The code and message go to the view unchanged; the presenter does not interpret them.
     */
    @Override
    public void onM2PBindPhoneDataCallBack(int code, String msg) {
        if (mListener != null) {
            mListener.onBindPhoneDataCallBack(code, msg);
        }
    }

    @Override
    public void onM2PErrorDataCallBack() {
        if (mListener != null) {
            mListener.onErrorDataCallBack();
        }
    }

    /**
     * The credentials, signType and inviteCode are forwarded unchanged; the presenter does no
     * validation.
     */
    @Override
    public void onRequestData(String signName, String signPwd, int signType, String inviteCode, Context context) {
        mModel.onRequestData(this, signName, signPwd, signType, inviteCode, context);
    }

    @Override
    public void onSendCode(String phone, String type, Context context) {
        // phone and type go to the model unchanged, and the outcome returns through
        // onM2PCodeDataCallBack as a boolean.
        mModel.onSendCode(this, phone, type, context);
    }

    @Override
    public void onAuthSign(String name, String code, Context context) {
        mModel.onAuthSign(this, name, code, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

}
