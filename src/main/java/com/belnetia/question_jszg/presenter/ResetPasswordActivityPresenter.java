/*
 * Forwards each step of a password reset from the view to a model built in the constructor, and
 * relays the model's replies back with one view callback per step. Every request passes this
 * presenter to the model, so replies arrive through the onM2P methods, and each of those checks
 * the listener first. The presenter keeps no other state and sets no order between steps; that
 * sequence is left to the view and the model.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.iview.IResetPasswordActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IResetPasswordActivityModel;
import com.belnetia.question_jszg.model.ResetPasswordActivityModel;

/**
 * Presenter 用来连接 View  和 Model
 */
public class ResetPasswordActivityPresenter implements IResetPasswordActivityV2P, IResetPasswordActivityM2P {

    private IResetPasswordActivityModel mModel;
    private IResetPasswordActivityDataCallBackListener mListener;

    public ResetPasswordActivityPresenter(IResetPasswordActivityDataCallBackListener listener) {
        this.mListener = listener;
        // Created once and kept for the presenter's life, so all steps share one model instance.
        mModel = new ResetPasswordActivityModel();
    }

    @Override
    public void onM2PDataCallBack() {
        // mListener is null once onDestroy has run, so any reply after that is dropped rather than
        // reaching a closed view.
        if (mListener != null) {
            mListener.onDataCallBack();
        }
    }

    @Override
    public void onM2PImgCodeUrl(String url) {
        if (mListener != null) {
            mListener.onImgCodeUrl(url);
        }
    }

    @Override
    public void onM2PVerifyPhone(String resultMsg) {
        if (mListener != null) {
            mListener.onVerifyPhone(resultMsg);
        }
    }

    @Override
    public void onM2PVerifyImgCode(boolean resultMsg) {
        if (mListener != null) {
            mListener.onVerifyImgCode(resultMsg);
        }
    }

    @Override
    public void onM2PCodeDataCallBack(boolean verifyCode) {
        if (mListener != null) {
            mListener.onCodeDataCallBack(verifyCode);
        }
    }

    @Override
    public void onM2PForgetPassword(boolean result) {
        if (mListener != null) {
            mListener.onForgetPassword(result);
        }
    }

    @Override
    public void onRequestData() {
        // This is the only request that passes neither arguments nor a Context to the model.
        mModel.onRequestData(this);
    }

    @Override
    public void onGetImgCode(Context context) {
        mModel.onGetImgCode(this, context);
    }

    @Override
    public void onVerifyImgCode(String phone, String imgCode, Context context) {
        mModel.onVerifyImgCode(this, phone, imgCode, context);
    }

    @Override
    public void onSendCode(String phone, String type, Context context) {
        mModel.onSendCode(this, phone, type, context);
    }

    @Override
    public void onVerifySmsCode(String phone, String code, Context context) {
        mModel.onVerifySmsCode(this, phone, code, context);
    }

    @Override
    public void onForgetPassword(String phone, String code, String password, String verifyPassword, String verifyToken, Context context) {
        // Passed on in the order the model sends them: phone, code, password, verifypwd and
        // verify_token.
        mModel.onForgetPassword(this, phone, code, password, verifyPassword, verifyToken, context);
    }

    @Override
    public void onDestroy() {
        // Only the view reference is cleared. The model stays and may still call back, and the
        // null checks absorb those replies.
        mListener = null;
    }

}
