/*
 * Backs the book store screen. A subject list and paged goods packages for a subject are requested
 * from a BookStoreActivityModel with this presenter as the callback. The model's replies,
 * subjects, a page of goods or no more data, are relayed to the view listener. Relaying stops once
 * onDestroy has nulled the listener.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.GoodsBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.iview.IBookStoreActivityDataCallBackListener;
import com.belnetia.question_jszg.model.BookStoreActivityModel;
import com.belnetia.question_jszg.model.IBookStoreActivityModel;

import java.util.List;

public class BookStoreActivityPresenter implements IBookStoreActivityV2P, IBookStoreActivityM2P {
    /**
     * Null after onDestroy; each relay method checks it before calling.
     */
    private IBookStoreActivityDataCallBackListener mListener;
    private IBookStoreActivityModel mModel;

    public BookStoreActivityPresenter(IBookStoreActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new BookStoreActivityModel();
    }

    @Override
    public void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> data) {
        if (mListener != null){
            mListener.onGetSubjectDataCallBack(data);
        }
    }

    @Override
    public void onM2PGoodsPackageDataCallBack(List<GoodsBean.DataBean.ListBean> data) {
        if (mListener != null){
            mListener.onGoodsPackageDataCallBack(data);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null){
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onGetSubjectData(Context mContext) {
        // The subject list is fetched independently of goods paging; nothing in this class orders
        // the two calls.
        mModel.onGetSubjectData(this,mContext);
    }

    @Override
    public void onGoodsPackageData(String subjectId, int page, Context mContext) {
        // subjectId is a String here. It goes to the model unchanged, together with the page.
        mModel.onGoodsPackageData(this,subjectId,page,mContext);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
