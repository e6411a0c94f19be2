/*
 * Links an invitation view to an InvitationActivityModel that the presenter creates itself. Two
 * independent requests, a paged invitation list and the invitation totals, both go to the model
 * with this presenter as the callback target. Each result comes back through its own M2P method
 * and is forwarded to the listener only while the listener is still set.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.InvitationBean;
import com.belnetia.question_jszg.bean.InviteTotalBean;
import com.belnetia.question_jszg.iview.IInvitationActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IInvitationActivityModel;
import com.belnetia.question_jszg.model.InvitationActivityModel;

import java.util.List;

/**
 * Presenter 用来连接 View  和 Model
 */
public class InvitationActivityPresenter implements IInvitationActivityV2P,IInvitationActivityM2P {

    private IInvitationActivityModel mModel;
    /**
     * Set to null by onDestroy; every callback checks it, so model answers that arrive after
     * teardown are dropped.
     */
    private IInvitationActivityDataCallBackListener mListener;

    public InvitationActivityPresenter(IInvitationActivityDataCallBackListener listener){
        this.mListener = listener;
        mModel = new InvitationActivityModel();
    }

    @Override
    public void onRequestData(int page,Context context) {
        mModel.onRequestData(this,page,context);
    }

    /**
     * Needs no page number, because the totals come back as a single DataBean and not as a list.
     */
    @Override
    public void onGetInviteTotalData(Context context) {
        mModel.onGetInviteTotalData(this,context);
    }

    @Override
    public void onDestroy(){
        mListener = null;
    }

    @Override
    public void onM2PDataCallBack(List<InvitationBean.DataBean.ListBean> datas) {
        if(mListener != null){
            mListener.onDataCallBack(datas);
        }
    }

    @Override
    public void onM2PInviteTotalDataCallBack(InviteTotalBean.DataBean data) {
        if(mListener != null){
            mListener.onInviteTotalDataCallBack(data);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if(mListener != null){
            mListener.onNotMoreData();
        }
    }
}
