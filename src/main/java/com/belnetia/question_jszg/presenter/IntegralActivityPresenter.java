/*
 * Links an integral list view to an IntegralActivityModel that the presenter builds itself. A page
 * request goes to the model along with this presenter, and the model answers with a list page or a
 * no-more-data signal. Both callbacks reach the listener only until onDestroy clears it.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.IntegralBean;
import com.belnetia.question_jszg.iview.IIntegralActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IIntegralActivityModel;
import com.belnetia.question_jszg.model.IntegralActivityModel;

import java.util.List;

/**
 * Presenter 用来连接 View  和 Model
 */
public class IntegralActivityPresenter implements IIntegralActivityV2P, IIntegralActivityM2P {

    private IIntegralActivityModel mModel;
    /**
     * Set to null by onDestroy; both callbacks check it, so answers that arrive after teardown are
     * ignored.
     */
    private IIntegralActivityDataCallBackListener mListener;

    public IntegralActivityPresenter(IIntegralActivityDataCallBackListener listener) {
        this.mListener = listener;
        mModel = new IntegralActivityModel();
    }

    @Override
    public void onM2PDataCallBack(List<IntegralBean.DataBean.ListBean> datas) {
        if (mListener != null) {
            mListener.onDataCallBack(datas);
        }
    }

    @Override
    public void onNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    /**
     * The page number goes to the model unchanged; the presenter does no range checks.
     */
    @Override
    public void onRequestData(int page, Context context) {
        mModel.onRequestData(this, page, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
