/*
 * Presenter for buying question-bank packages. It asks a BuyPackageActivityModel for the subject
 * list and for paged package lists filtered by subject, passing itself as the callback. It then
 * forwards the resulting lists, or the no-more-data signal, to the view listener. onDestroy clears
 * the listener, so responses after that point go nowhere.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.MyQuestionBankBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.iview.IBuyPackageActivityDataCallBackListener;
import com.belnetia.question_jszg.model.BuyPackageActivityModel;
import com.belnetia.question_jszg.model.IBuyPackageActivityModel;

import java.util.List;

public class BuyPackageActivityPresenter implements IBuyPackageActivityV2P, IBuyPackageActivityM2P {
    /**
     * Cleared by onDestroy; all three relay methods guard against null.
     */
    private IBuyPackageActivityDataCallBackListener mListener;
    private IBuyPackageActivityModel mModel;

    public BuyPackageActivityPresenter(IBuyPackageActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new BuyPackageActivityModel();
    }

    @Override
    public void onM2PDataCallBack(List<MyQuestionBankBean.DataBean.ListBean> data) {
        if (mListener != null){
            mListener.onDataCallBack(data);
        }
    }

    @Override
    public void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> data) {
        if (mListener != null){
            mListener.onGetSubjectDataCallBack(data);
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
        mModel.onGetSubjectData(this,mContext);
    }

    @Override
    public void onRequestData(int page, String subjectID,Context mContext) {
        // page and subjectID reach the model as given; subjectID stays a String and is not parsed
        // here.
        mModel.onRequestData(this,page,subjectID,mContext);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
