/*
 * Links a launch view to a LaunchActivityModel that the presenter builds itself. One request goes
 * to the model, and the model answers through either a success callback or an error callback,
 * neither of which carries any data. Both are forwarded only while the listener is set, and
 * onDestroy clears it.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.iview.ILaunchActivityDataCallBackListener;
import com.belnetia.question_jszg.model.ILaunchActivityModel;
import com.belnetia.question_jszg.model.LaunchActivityModel;

/**
 * Presenter 用来连接 View  和 Model
 */
public class LaunchActivityPresenter implements ILaunchActivityV2P,ILaunchActivityM2P {

    private ILaunchActivityModel mModel;
    /**
     * Set to null by onDestroy so that a late success or error does not reach a finished view.
     */
    private ILaunchActivityDataCallBackListener mListener;

    public LaunchActivityPresenter(ILaunchActivityDataCallBackListener listener){
        this.mListener = listener;
        mModel = new LaunchActivityModel();
    }

    @Override
    public void onM2PDataCallBack() {
        if(mListener != null){
            mListener.onDataCallBack();
        }
    }

    @Override
    public void onM2PError() {
        if(mListener != null){
            mListener.onError();
        }
    }

    @Override
    public void onRequestData(Context context) {
        // This model takes the context first and the presenter second, the reverse of the other
        // models in this package.
        mModel.onRequestData(context,this);
    }

    @Override
    public void onDestroy(){
        mListener = null;
    }

}
