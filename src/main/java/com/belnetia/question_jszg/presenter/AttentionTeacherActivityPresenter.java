/*
 * Loads a subject list for the attention-teacher screen. onRequestData asks an
 * AttentionTeacherActivityModel for it with this presenter as the callback, and onM2PDataCallBack
 * passes the list on to the view listener unless onDestroy has already cleared it.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.iview.IAttentionTeacherActivityDataCallBackListener;
import com.belnetia.question_jszg.model.AttentionTeacherActivityModel;
import com.belnetia.question_jszg.model.IAttentionTeacherActivityModel;

import java.util.List;

public class AttentionTeacherActivityPresenter implements IAttentionTeacherActivityV2P, IAttentionTeacherActivityM2P {
    private IAttentionTeacherActivityDataCallBackListener mListener;
    private IAttentionTeacherActivityModel mModel;

    public AttentionTeacherActivityPresenter(IAttentionTeacherActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new AttentionTeacherActivityModel();
    }

    @Override
    public void onM2PDataCallBack(List<SubjectBean.DataBean> data) {
        // Skipped once onDestroy has run, so a response that arrives after the view is gone is
        // dropped rather than delivered.
        if (mListener != null){
            mListener.onDataCallBack(data);
        }
    }

    @Override
    public void onRequestData(Context mContext) {
        mModel.onRequestData(this,mContext);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
