/*
 * Fetches a reading-record list through a ReadingRecordActivityModel and hands the NewTypeBean
 * entries to the listener. The request takes only a Context, and results that arrive after
 * onDestroy are discarded.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.NewTypeBean;
import com.belnetia.question_jszg.iview.IReadingRecordActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IReadingRecordActivityModel;
import com.belnetia.question_jszg.model.ReadingRecordActivityModel;

import java.util.List;

/**
 * Presenter
 */
public class ReadingRecordActivityPresenter implements
        IReadingRecordActivityV2P, IReadingRecordActivityM2P {

    private IReadingRecordActivityModel mModel;
    private IReadingRecordActivityDataCallBackListener mListener;

    public ReadingRecordActivityPresenter(IReadingRecordActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new ReadingRecordActivityModel();
    }

    @Override
    public void onRequestData(Context context) {
        // The request carries no page or filter, only the Context and this presenter.
        mModel.onRequestData(this, context);
    }

    @Override
    public void onDestroy() {
        // Callbacks after this point do nothing.
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack(List<NewTypeBean.DataBean> list) {
        if (mListener != null) {
            // The list is passed on as the same reference, so changes the listener makes are seen
            // by whoever still holds it.
            mListener.onDataCallBack(list);
        }
    }
}
