/*
 * Pages through a news list by forwarding each request to a NewsTypeFragmentModel with this
 * presenter as the callback. A request carries page, limit, subject, category and status. Every
 * request gets back one of three signals through the onM2P methods: a page of items, an
 * end-of-list signal, or an error signal. Each signal reaches the listener only while onDestroy
 * has not cleared it.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.NewsListBean;
import com.belnetia.question_jszg.iview.INewsTypeFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.INewsTypeFragmentModel;
import com.belnetia.question_jszg.model.NewsTypeFragmentModel;

import java.util.List;

public class NewsTypeFragmentPresenter implements INewsTypeFragmentV2P, INewsTypeFragmentM2P{

    private INewsTypeFragmentDataCallBackListener mListener;
    private INewsTypeFragmentModel mModel;

    public NewsTypeFragmentPresenter(INewsTypeFragmentDataCallBackListener listener) {
        mListener = listener;
        mModel = new NewsTypeFragmentModel();
    }

    @Override
    public void onRequestData(int page, int limit, String subjectId, int categoryId, int status, Context context) {
        // subjectId is a String beside the int values. All arguments reach the model in the same order
        // they arrive.
        mModel.onRequestData(this, page,limit , subjectId, categoryId, status, context);
    }


    @Override
    public void onDestroy() {
        this.mListener = null;
    }

    /**
     * Delivers one page of list items; no merging with earlier pages happens here.
     */
    @Override
    public void onM2PDataCallBack(List<NewsListBean.DataBean.ListBean> data) {
        if (mListener != null) {
            mListener.onDataCallBack(data);
        }
    }

    /**
     * Carries no data; the view uses it to stop asking for further pages.
     */
    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    /**
     * Like the end-of-list signal, it is dropped if the listener has already been cleared.
     */
    @Override
    public void onM2PDataError() {
        if (mListener != null) {
            mListener.onDataError();
        }
    }

}
