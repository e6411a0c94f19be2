/*
 * Links a live list view to a LiveListActivityModel that the presenter creates itself. The view
 * loads the subject list and a paged live list filtered by isFree and subject id. The model
 * answers with subject data, a list page, or a no-more-data signal. Each answer is forwarded only
 * while the listener is set.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.LiveListBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.iview.ILiveListActivityDataCallBackListener;
import com.belnetia.question_jszg.model.ILiveListActivityModel;
import com.belnetia.question_jszg.model.LiveListActivityModel;

import java.util.List;

/**
 * Presenter 用来连接 View  和 Model
 */
public class LiveListActivityPresenter implements ILiveListActivityV2P,ILiveListActivityM2P {

    private ILiveListActivityModel mModel;
    /**
     * Set to null by onDestroy; every callback checks it before delegating, so results that arrive
     * late are discarded.
     */
    private ILiveListActivityDataCallBackListener mListener;

    public LiveListActivityPresenter(ILiveListActivityDataCallBackListener listener){
        this.mListener = listener;
        mModel = new LiveListActivityModel();
    }

    @Override
    public void onM2PDataCallBack(List<LiveListBean.DataBean.ListBean> datas) {
        if(mListener != null){
            mListener.onDataCallBack(datas);
        }
    }

    @Override
    public void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> datas) {
        if(mListener != null){
            mListener.onGetSubjectDataCallBack(datas);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if(mListener != null){
            mListener.onNotMoreData();
        }
    }

    /**
     * Separate from onRequestData; this call does not depend on any live list request being made
     * first.
     */
    @Override
    public void onGetSubjectData(Context context) {
        mModel.onGetSubjectData(this,context);
    }

    @Override
    public void onRequestData(int page,int isFree,String subjectId,Context context) {
        mModel.onRequestData(this,page,isFree,subjectId,context);
    }

    @Override
    public void onDestroy(){
        mListener = null;
    }

}
