/*
 * Mediates the address list screen. Paging through addresses, setting one by id and deleting one
 * by id are each passed to an AddressActivityModel, with this presenter as the callback target.
 * Results come back through the onM2P methods, which relay list data, set and delete success, and
 * the no-more-data signal to the view listener while it is still attached.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.AddressListBean;
import com.belnetia.question_jszg.iview.IAddressActivityDataCallBackListener;
import com.belnetia.question_jszg.model.AddressActivityModel;
import com.belnetia.question_jszg.model.IAddressActivityModel;

import java.util.List;

public class AddressActivityPresenter implements IAddressActivityV2P, IAddressActivityM2P {
    /**
     * Cleared in onDestroy; after that the null checks silently drop model results.
     */
    private IAddressActivityDataCallBackListener mListener;
    private IAddressActivityModel mModel;

    public AddressActivityPresenter(IAddressActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new AddressActivityModel();
    }

    @Override
    public void onM2PDataCallBack(List<AddressListBean.DataBean.ListBean> data) {
        if (mListener != null){
            mListener.onDataCallBack(data);
        }
    }

    @Override
    public void onM2PSetSucceed() {
        if (mListener != null){
            mListener.onSetSucceed();
        }
    }

    @Override
    public void onM2PDeleteSucceed() {
        if (mListener != null){
            mListener.onDeleteSucceed();
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null){
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onRequestData(int page, Context mContext) {
        // The page value goes to the model as given; its range is not checked here.
        mModel.onRequestData(this,page,mContext);
    }

    @Override
    public void onSetAddress(int id, Context mContext) {
        mModel.onSetAddress(this,id,mContext);
    }

    @Override
    public void onDeleteAddress(int id, Context mContext) {
        mModel.onDeleteAddress(this,id,mContext);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
