/*
 * Forwards a message-list request with no parameters to a model made in the constructor, passing
 * itself as the result target. It then forwards the model's bare completion signal to the view
 * listener, unless onDestroy has already cleared it.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.iview.IMessageActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IMessageActivityModel;
import com.belnetia.question_jszg.model.MessageActivityModel;

/**
 * 消息列表 Presenter
 */
public class MessageActivityPresenter implements IMessageActivityV2P, IMessageActivityM2P {
    private IMessageActivityModel mModel;
    private IMessageActivityDataCallBackListener mListener;

    public MessageActivityPresenter(IMessageActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new MessageActivityModel();
    }

    /**
     * Unlike most presenters here, no Context is passed to the model.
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
