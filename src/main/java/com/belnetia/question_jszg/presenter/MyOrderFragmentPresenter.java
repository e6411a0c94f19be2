/*
 * Loads the order list page by page. onRequestData passes the page, a status string and the
 * Context to a model built in the constructor, with this presenter as the result target. The model
 * answers through a list callback or a no-more-data callback, and each is forwarded to the
 * listener only while it is set.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.OrderListBean;
import com.belnetia.question_jszg.iview.IMyOrderFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.IMyOrderFragmentModel;
import com.belnetia.question_jszg.model.MyOrderFragmentModel;

import java.util.List;

/**
 * Presenter 用来连接 View  和 Model（订单列表，按状态分页）
 */
public class MyOrderFragmentPresenter implements IMyOrderFragmentV2P, IMyOrderFragmentM2P {

    private IMyOrderFragmentModel mModel;
    private IMyOrderFragmentDataCallBackListener mListener;

    public MyOrderFragmentPresenter(IMyOrderFragmentDataCallBackListener listener) {
        this.mListener = listener;
        mModel = new MyOrderFragmentModel();
    }

    /**
     * status is forwarded as a String; any mapping from statuses to request values happens outside
     * this presenter.
     */
    @Override
    public void onRequestData(int page, String status, Context context) {
        mModel.onRequestData(this, page, status, context);
    }

    @Override
    public void onM2PDataCallBack(List<OrderListBean.DataBean.ListBean> list) {
        if (mListener != null) {
            mListener.onDataCallBack(list);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
