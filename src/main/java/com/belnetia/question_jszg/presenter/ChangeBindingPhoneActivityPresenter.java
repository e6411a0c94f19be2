/*
 * Links the phone-rebinding screen to a model built in the constructor. The two view requests,
 * sending a verification code and changing the phone, go straight to that model with this
 * presenter passed along as the receiver of results. Results come back as two callbacks that carry
 * no data and are forwarded to the screen's listener. Once onDestroy clears the listener, those
 * callbacks do nothing, so a request the model finishes later never reaches the view.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.iview.IChangeBindingPhoneActivityDataCallBackListener;
import com.belnetia.question_jszg.model.ChangeBindingPhoneActivityModel;
import com.belnetia.question_jszg.model.IChangeBindingPhoneActivityModel;

/**
 * Presenter for changing the bound phone. It uses ChangeBindingPhoneActivityModel and the
 * IChangeBindingPhone interfaces, despite the class name.
 */
public class ChangeBindingPhoneActivityPresenter implements IChangeBindingPhoneActivityV2P, IChangeBindingPhoneActivityM2P {
    /**
     * Null after onDestroy; both forwarding callbacks check it before use.
     */
    private IChangeBindingPhoneActivityDataCallBackListener mListener;
    private IChangeBindingPhoneActivityModel mModel;

    public ChangeBindingPhoneActivityPresenter(IChangeBindingPhoneActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new ChangeBindingPhoneActivityModel();
    }

    @Override
    public void onM2PSendCodeDataCallBack() {
        if (mListener != null){
            mListener.onSendCodeDataCallBack();
        }
    }

    @Override
    public void onM2PChangePhoneDataCallBack() {
        if (mListener != null){
            mListener.onChangePhoneDataCallBack();
        }
    }

    @Override
    public void onSendCodeData(String phoneNumber, String code, Context mContext) {
        // Both arguments go to the model unchanged. Success returns through
        // onM2PSendCodeDataCallBack.
        mModel.sendCodeData(this,phoneNumber,code,mContext);
    }

    /**
     * Same hand-off as the code request, with this presenter as the result target; the outcome
     * comes back through onM2PChangePhoneDataCallBack with no payload, so the view gets only the
     * signal.
     */
    @Override
    public void onChangePhoneData(String phoneNumber, String code, Context mContext) {
        mModel.onChangePhoneData(this,phoneNumber,code,mContext);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
