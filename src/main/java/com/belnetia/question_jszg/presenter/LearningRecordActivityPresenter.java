/*
 * Links a learning record view to a LearningRecordActivityModel that the presenter creates itself.
 * The view asks for a page of records for a learning date, and the model answers with list items
 * or a no-more-data signal. Both callbacks go to the listener only until onDestroy sets it to
 * null, which lets model results that arrive late be dropped safely.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.LearningRecordBean;
import com.belnetia.question_jszg.iview.ILearningRecordActivityDataCallBackListener;
import com.belnetia.question_jszg.model.ILearningRecordActivityModel;
import com.belnetia.question_jszg.model.LearningRecordActivityModel;

import java.util.List;

/**
 * Presenter 用来连接 View  和 Model
 */
public class LearningRecordActivityPresenter implements ILearningRecordActivityV2P, ILearningRecordActivityM2P {

    private ILearningRecordActivityModel mModel;
    /**
     * Cleared by onDestroy; both M2P callbacks check it for null before delegating.
     */
    private ILearningRecordActivityDataCallBackListener mListener;

    public LearningRecordActivityPresenter(ILearningRecordActivityDataCallBackListener listener) {
        this.mListener = listener;
        mModel = new LearningRecordActivityModel();
    }

    @Override
    public void onM2PDataCallBack(List<LearningRecordBean.DataBean.ListBean> datas) {
        if (mListener != null) {
            mListener.onDataCallBack(datas);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onRequestData(int page, String learnDate, Context context) {
        // page and learnDate are forwarded unchanged; the presenter adds no checks on them.
        mModel.onRequestData(this, page, learnDate, context);
    }

    /**
     * Only the listener is released; the model keeps this presenter as its callback target, so a
     * request still running can call back and be ignored.
     */
    @Override
    public void onDestroy() {
        mListener = null;
    }

}
