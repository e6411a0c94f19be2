/*
 * Passes registration and code requests from the view to a model built in the constructor. It
 * hands itself to the model as the callback target. The model's boolean results come back through
 * the two onM2P methods and reach the view only while the listener is set; after onDestroy they
 * are dropped.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.iview.IRegisteredAccountActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IRegisteredAccountActivityModel;
import com.belnetia.question_jszg.model.RegisteredAccountActivityModel;

/**
 * Presenter 用来连接 View  和 Model
 */
public class RegisteredAccountActivityPresenter implements IRegisteredAccountActivityV2P, IRegisteredAccountActivityM2P {

    private IRegisteredAccountActivityModel mModel;
    private IRegisteredAccountActivityDataCallBackListener mListener;

    public RegisteredAccountActivityPresenter(IRegisteredAccountActivityDataCallBackListener listener) {
        this.mListener = listener;
        // This is the only assignment of mModel, so every request from this presenter goes to the
        // same model.
        mModel = new RegisteredAccountActivityModel();
    }

    @Override
    public void onM2PDataCallBack(boolean verifyPhone) {
        // The listener is null once onDestroy has run, so a late reply is ignored.
        if (mListener != null) {
            mListener.onDataCallBack(verifyPhone);
        }
    }

    @Override
    public void onM2PCodeDataCallBack(boolean verifyCode) {
        if (mListener != null) {
            mListener.onCodeDataCallBack(verifyCode);
        }
    }

    @Override
    public void onRequestData(String phone, String password, int code, String type, Context context) {
        // type carries the invite code.
        mModel.onRequestData(phone, password, code, type, this, context);
    }

    @Override
    public void onGetCode(String phone, String type, Context context) {
        mModel.onGetCode(phone, type, this, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

}
