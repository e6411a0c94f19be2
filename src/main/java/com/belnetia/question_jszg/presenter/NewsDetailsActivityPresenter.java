/*
 * Passes one article-details request from a view to a NewsDetailsActivityModel and hands the
 * resulting NewsDetailsBean.DataBean back to the listener. The forwarding happens only if
 * onDestroy has not nulled the listener.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.NewsDetailsBean;
import com.belnetia.question_jszg.iview.INewsDetailsActivityDataCallBackListener;
import com.belnetia.question_jszg.model.INewsDetailsActivityModel;
import com.belnetia.question_jszg.model.NewsDetailsActivityModel;

public class NewsDetailsActivityPresenter implements INewsDetailsActivityV2P, INewsDetailsActivityM2P {

    private INewsDetailsActivityDataCallBackListener mListener;
    private INewsDetailsActivityModel mModel;

    public NewsDetailsActivityPresenter(INewsDetailsActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new NewsDetailsActivityModel();
    }

    /**
     * articleId is an int here, whereas NewDetailsActivityPresenter takes it as a String.
     */
    @Override
    public void onRequestData(int articleId, Context context) {
        mModel.onRequestData(this, articleId, context);
    }

    @Override
    public void onDestroy() {
        // Clearing the listener makes onM2PDataCallBack drop any result that arrives afterwards.
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack(NewsDetailsBean.DataBean data) {
        if (mListener != null) {
            mListener.onDataCallBack(data);
        }
    }
}
