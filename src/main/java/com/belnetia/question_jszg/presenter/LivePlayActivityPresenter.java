/*
 * Links a live play view to a LivePlayActivityModel that the presenter builds itself. A request
 * with no arguments goes to the model, and its single data-free callback is forwarded only until
 * onDestroy clears the listener.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.iview.ILivePlayActivityDataCallBackListener;
import com.belnetia.question_jszg.model.ILivePlayActivityModel;
import com.belnetia.question_jszg.model.LivePlayActivityModel;

/**
 * Presenter 用来连接 View  和 Model
 */
public class LivePlayActivityPresenter implements ILivePlayActivityV2P,ILivePlayActivityM2P {

    private ILivePlayActivityModel mModel;
    private ILivePlayActivityDataCallBackListener mListener;

    public LivePlayActivityPresenter(ILivePlayActivityDataCallBackListener listener){
        this.mListener = listener;
        mModel = new LivePlayActivityModel();
    }

    @Override
        public void onM2PDataCallBack() {
        if(mListener != null){
            mListener.onDataCallBack();
        }
    }

    @Override
    public void onRequestData() {
        // Unlike the other presenters, this one passes no context to the model, only itself as the
        // callback target.
        mModel.onRequestData(this);
    }

    @Override
    public void onDestroy(){
        mListener = null;
    }
}
