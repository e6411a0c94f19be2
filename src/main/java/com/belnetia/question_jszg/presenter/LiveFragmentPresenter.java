/*
 * Links a live list fragment to a LiveFragmentModel that the presenter builds itself. One paged
 * request goes to the model, filtered by flag and subject id. The model answers with a list page,
 * a no-more-data signal, or a data error. All three are passed to the listener only until
 * onDestroy clears it.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.LiveListBean;
import com.belnetia.question_jszg.iview.ILiveFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.ILiveFragmentModel;
import com.belnetia.question_jszg.model.LiveFragmentModel;

import java.util.List;

/**
 * Presenter 用来连接 View  和 Model
 */
public class LiveFragmentPresenter implements ILiveFragmentV2P,ILiveFragmentM2P {

    private ILiveFragmentModel mModel;
    /**
     * Set to null by onDestroy; each of the three callbacks checks it, so late results and errors
     * are dropped.
     */
    private ILiveFragmentDataCallBackListener mListener;

    public LiveFragmentPresenter(ILiveFragmentDataCallBackListener listener){
        this.mListener = listener;
        mModel = new LiveFragmentModel();
    }

    @Override
    public void onM2PDataCallBack(List<LiveListBean.DataBean.ListBean> datas) {
        if(mListener != null){
            mListener.onDataCallBack(datas);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if(mListener != null){
            mListener.onNotMoreData();
        }
    }

    /**
     * Carries no details of the failure; the listener only learns that the request failed.
     */
    @Override
    public void onM2PDataError() {
        if(mListener != null){
            mListener.onDataError();
        }
    }

    @Override
    public void onRequestData(int page,int flag,String subjectId,Context context) {
        // page, flag and subjectId go to the model unchanged, including a null subjectId.
        mModel.onRequestData(this,page,flag,subjectId,context);
    }

    @Override
    public void onDestroy(){
        mListener = null;
    }
}
