/*
 * Links a learning time view to a LearningTimeActivityModel that the presenter builds itself. Two
 * separate requests, a paged time list and the overall learning totals, go to the model with this
 * presenter as the receiver. The model answers with a list page, a no-more-data signal, or one
 * totals DataBean. Each answer is forwarded only while the listener is set.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.LearningTimeBean;
import com.belnetia.question_jszg.bean.LearningTotalBean;
import com.belnetia.question_jszg.iview.ILearningTimeActivityDataCallBackListener;
import com.belnetia.question_jszg.model.ILearningTimeActivityModel;
import com.belnetia.question_jszg.model.LearningTimeActivityModel;

import java.util.List;

/**
 * Presenter 用来连接 View  和 Model
 */
public class LearningTimeActivityPresenter implements ILearningTimeActivityV2P,ILearningTimeActivityM2P {

    private ILearningTimeActivityModel mModel;
    /**
     * Set to null by onDestroy; every callback checks it first, so results that arrive after
     * teardown are discarded.
     */
    private ILearningTimeActivityDataCallBackListener mListener;

    public LearningTimeActivityPresenter(ILearningTimeActivityDataCallBackListener listener){
        this.mListener = listener;
        mModel = new LearningTimeActivityModel();
    }

    @Override
    public void onM2PDataCallBack(List<LearningTimeBean.DataBean.ListBean> datas) {
        if(mListener != null){
            mListener.onDataCallBack(datas);
        }
    }

    @Override
    public void onM2PLearningTotalDataCallBack(LearningTotalBean.DataBean data) {
        if(mListener != null){
            mListener.onLearningTotalDataCallBack(data);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if(mListener != null){
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onRequestData(int page,Context context) {
        mModel.onRequestData(this,page,context);
    }

    /**
     * Takes no page number; the answer comes back as a single totals DataBean through
     * onM2PLearningTotalDataCallBack.
     */
    @Override
    public void onLearningTotalData(Context context) {
        mModel.onLearningTotalData(this,context);
    }

    @Override
    public void onDestroy(){
        mListener = null;
    }
}
