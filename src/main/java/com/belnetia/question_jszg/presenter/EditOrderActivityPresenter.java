/*
 * Relays the order-editing screen's page and delete requests to an EditOrderActivityModel, and
 * relays the model's results back to the view listener. The presenter passes itself to the model
 * as the callback target, so results come back on the onM2P methods. Those methods forward only
 * while the listener is set, so after onDestroy clears it any later results are dropped.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.CartListBean;
import com.belnetia.question_jszg.iview.IEditOrderActivityDataCallBackListener;
import com.belnetia.question_jszg.model.EditOrderActivityModel;
import com.belnetia.question_jszg.model.IEditOrderActivityModel;

import java.util.List;

public class EditOrderActivityPresenter implements IEditOrderActivityV2P, IEditOrderActivityM2P {
    private IEditOrderActivityModel mModel;
    /**
     * Set once in the constructor and cleared by onDestroy; each onM2P method checks it for null
     * before forwarding.
     */
    private IEditOrderActivityDataCallBackListener mLisenter;

    public EditOrderActivityPresenter(IEditOrderActivityDataCallBackListener listener) {
        this.mLisenter = listener;
        this.mModel = new EditOrderActivityModel();
    }

    @Override
    public void onM2PDataCallBack(List<CartListBean.DataBean.ListBean> list) {
        if (mLisenter != null) {
            mLisenter.onDataCallBack(list);
        }
    }

    @Override
    public void onM2PDeleteDataCallBack() {
        if (mLisenter != null) {
            mLisenter.onDeleteDataCallBack();
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mLisenter != null) {
            mLisenter.onNotMoreData();
        }
    }

    @Override
    public void onRequestData(int page, Context context) {
        mModel.onRequestData(this, page, context);
    }

    @Override
    public void onDeleteData(String cartId, Context context) {
        // The cart id goes to the model as given, and completion returns without data through
        // onM2PDeleteDataCallBack.
        mModel.onDeleteData(this, cartId, context);
    }

    @Override
    public void onDestroy() {
        mLisenter = null;
    }
}
