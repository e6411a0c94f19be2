/*
 * Drives binding a phone number. Sending a verification code and submitting the binding are each
 * delegated to a BindPhoneActivityModel with this presenter as the callback. The model's three
 * outcomes, code sent, phone bound and error, are forwarded to the view listener. onDestroy
 * detaches the listener, so later outcomes are ignored.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.iview.IBindPhoneActivityDataCallBackListener;
import com.belnetia.question_jszg.model.BindPhoneActivityModel;
import com.belnetia.question_jszg.model.IBindPhoneActivityModel;

public class BindPhoneActivityPresenter implements IBindPhoneActivityV2P, IBindPhoneActivityM2P {
    /**
     * Null after onDestroy; all three relay methods check it.
     */
    private IBindPhoneActivityDataCallBackListener mListener;
    private IBindPhoneActivityModel mModel;

    public BindPhoneActivityPresenter(IBindPhoneActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new BindPhoneActivityModel();
    }

    @Override
    public void onM2PSendCodeDataCallBack() {
        if (mListener != null){
            mListener.onSendCodeDataCallBack();
        }
    }

    @Override
    public void onM2PBindPhoneDataDataCallBack() {
        if (mListener != null){
            mListener.onBindPhoneDataCallBack();
        }
    }

    @Override
    public void onM2PErrorDataDataCallBack() {
        if (mListener != null){
            mListener.onErrorDataDataCallBack();
        }
    }

    @Override
    public void onSendCodeData(String phone, String type, Context mContext) {
        mModel.sendCodeData(this,phone,type,mContext);
    }

    @Override
    public void onBindPhoneData(String bindType, int bindFlag, String phone, String code, Context mContext) {
        // bindType, bindFlag, phone and code go to the model unchanged; any check of the code is
        // left to the model.
        mModel.onBindPhoneData(this,bindType,bindFlag,phone,code,mContext);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
