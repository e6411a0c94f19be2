/*
 * Links a live detail view to a LiveActivityModel that the presenter creates itself. The view can
 * ask for classroom details or for the buy status of a data id. The model answers with a DataBean
 * or an int status. Each answer is forwarded only while the listener is set, and onDestroy sets it
 * to null.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.LiveDetailBean;
import com.belnetia.question_jszg.iview.ILiveActivityDataCallBackListener;
import com.belnetia.question_jszg.model.ILiveActivityModel;
import com.belnetia.question_jszg.model.LiveActivityModel;

/**
 * Presenter 用来连接 View  和 Model
 */
public class LiveActivityPresenter implements ILiveActivityV2P,ILiveActivityM2P {

    private ILiveActivityModel mModel;
    /**
     * Cleared by onDestroy; both callbacks check it, so detail or status results that arrive after
     * teardown are ignored.
     */
    private ILiveActivityDataCallBackListener mListener;

    public LiveActivityPresenter(ILiveActivityDataCallBackListener listener){
        this.mListener = listener;
        mModel = new LiveActivityModel();
    }

    @Override
        public void onM2PDataCallBack(LiveDetailBean.DataBean data) {
        if(mListener != null){
            mListener.onDataCallBack(data);
        }
    }

    @Override
    public void onM2PBuyStatusDataCallBack(int status) {
        if(mListener != null){
            mListener.onBuyStatusDataCallBack(status);
        }
    }

    @Override
    public void onRequestData(int classroomId, Context context) {
        mModel.onRequestData(this,classroomId,context);
    }

    /**
     * Independent of onRequestData, so the two requests can be made in either order.
     */
    @Override
    public void onQueryBuyStatus(int dataId, Context context) {
        mModel.onQueryBuyStatus(this,dataId,context);
    }

    @Override
    public void onDestroy(){
        mListener = null;
    }
}
