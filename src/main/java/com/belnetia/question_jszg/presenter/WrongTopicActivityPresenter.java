/*
 * Feeds the wrong-answer book view with pages of WrongTopicBean list items, requested together
 * with a keyword string, from a WrongTopicActivityModel it owns. Requests go down with this
 * presenter as the callback. Results return either as a list through onM2PDataCallBack or as an
 * end-of-data signal through onM2PNotMoreData, and both are dropped after onDestroy.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.WrongTopicBean;
import com.belnetia.question_jszg.iview.IWrongTopicActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IWrongTopicActivityModel;
import com.belnetia.question_jszg.model.WrongTopicActivityModel;

import java.util.List;

/**
 * Description:错题本界面Presenter
 */
public class WrongTopicActivityPresenter implements IWrongTopicActivityV2P, IWrongTopicActivityM2P {
    private IWrongTopicActivityDataCallBackListener mListener;
    private IWrongTopicActivityModel mModel;

    public WrongTopicActivityPresenter(IWrongTopicActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new WrongTopicActivityModel();
    }

    @Override
    public void onM2PDataCallBack(List<WrongTopicBean.DataBean.ListBean> data) {
        if (mListener != null) mListener.onDataCallBack(data);
    }

    @Override
    public void onM2PNotMoreData() {
        // Has no payload; the end of data is a distinct callback rather than a value carried in
        // the list.
        if (mListener != null) mListener.onNotMoreData();
    }

    @Override
    public void onRequestData(int page, String keyWord, Context context) {
        // keyWord and page are passed through unchanged.
        mModel.onRequestData(this, page, keyWord, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
