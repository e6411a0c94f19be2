/*
 * Forwards a feedback request with no parameters to a model made in the constructor, with this
 * presenter as the target for results. The model's completion signal, which carries no data, goes
 * on to the view listener until onDestroy nulls it.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.iview.IMineFeedBackActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IMineFeedBackActivityModel;
import com.belnetia.question_jszg.model.MineFeedBackActivityModel;

/**
 * 意见反馈 Presenter
 */
public class MineFeedBackActivityPresenter implements IMineFeedBackActivityV2P, IMineFeedBackActivityM2P {
    private IMineFeedBackActivityModel mModel;
    private IMineFeedBackActivityDataCallBackListener mListener;

    public MineFeedBackActivityPresenter(IMineFeedBackActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new MineFeedBackActivityModel();
    }

    /**
     * Nothing but this presenter reaches the model: no feedback text and no Context.
     */
    @Override
    public void onRequestData() {
        mModel.onRequestData(this);
    }

    @Override
    public void onM2PDataCallBack() {
        if (mListener != null) {
            mListener.onDataCallBack();
        }
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
