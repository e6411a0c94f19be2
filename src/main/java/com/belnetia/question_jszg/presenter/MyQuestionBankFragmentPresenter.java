/*
 * Forwards the question-bank screen's three requests to a MyQuestionBankFragmentModel and relays
 * each result back to the view listener. The three requests are exam data, an advertisement, and a
 * page of selected bank entries. Each model call receives this presenter, so results come back
 * through the onM2P methods. Those methods pass data on only while the listener is non-null. After
 * onDestroy clears the listener, any later result, end-of-list or error signal is dropped.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.InformationBean;
import com.belnetia.question_jszg.bean.TypeListBean;
import com.belnetia.question_jszg.iview.IMyQuestionBankFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.IMyQuestionBankFragmentModel;
import com.belnetia.question_jszg.model.MyQuestionBankFragmentModel;

import java.util.List;

public class MyQuestionBankFragmentPresenter implements IMyQuestionBankFragmentV2P, IMyQuestionBankFragmentM2P {

    /**
     * Set in the constructor and nulled by onDestroy; every onM2P method checks it before use.
     */
    private IMyQuestionBankFragmentDataCallBackListener mListener;
    /**
     * Created in the constructor and not reassigned here, so all three requests go to one model
     * instance.
     */
    private IMyQuestionBankFragmentModel mModel;

    public MyQuestionBankFragmentPresenter(IMyQuestionBankFragmentDataCallBackListener listener) {
        mListener = listener;
        mModel = new MyQuestionBankFragmentModel();
    }

    @Override
    public void onRequestData(int examId, Context context) {
        mModel.onRequestData(this, examId, context);
    }



    @Override
    public void onAdvertiseData(int advertiseId, Context context) {
        mModel.onAdvertiseData(this, advertiseId, context);
    }

    @Override
    public void onHandpickQuestionBankData(String subjectId, int page, Context context) {
        mModel.onHandpickQuestionBankData(this, subjectId, page, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack(List<TypeListBean.DataBean> data) {
        if (mListener != null) {
            mListener.onDataCallBack(data);
        }
    }

    @Override
    public void onM2PAdvertiseDataDataCallBack(String imgUrl, String linkUrl) {
        if (mListener != null) {
            mListener.onAdvertiseDataDataCallBack(imgUrl, linkUrl);
        }
    }

    @Override
    public void onM2PHandpickQuestionBankDataCallBack(List<InformationBean.DataBean.ListBean> list) {
        if (mListener != null) {
            mListener.onHandpickQuestionBankDataCallBack(list);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    /**
     * Unlike the other screens' item presenter, this one also relays an error signal that has no
     * payload.
     */
    @Override
    public void onM2PDataError() {
        if (mListener != null) {
            mListener.onDataError();
        }
    }
}
