/*
 * Loads pages of questions for one problem type in a fragment. It forwards page and problemTypeId
 * to a QuestionFragmentModel and relays either that page's list or a no-more-data signal to the
 * listener while the listener is set.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.QuestionListBean;
import com.belnetia.question_jszg.iview.IQuestionFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.IQuestionFragmentModel;
import com.belnetia.question_jszg.model.QuestionFragmentModel;

import java.util.List;

/**
 * Presenter
 */
public class QuestionFragmentPresenter implements
        IQuestionFragmentV2P,IQuestionFragmentM2P {

    private IQuestionFragmentModel mModel;
    private IQuestionFragmentDataCallBackListener mListener;

    public QuestionFragmentPresenter(IQuestionFragmentDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new QuestionFragmentModel();
    }

    @Override
    public void onRequestData(int page, String problemTypeId, Context context) {
        // The page number is forwarded unchanged, so the caller keeps the paging state.
        mModel.onRequestData(this, page, problemTypeId, context);
    }

    @Override
    public void onDestroy() {
        // After this runs, both callbacks below do nothing.
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack(List<QuestionListBean.DataBean.ListBean> list) {
        if (mListener != null) {
            // The list is handed over as the same reference.
            mListener.onDataCallBack(list);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            // This has no arguments, so the listener must already know which page it asked for.
            mListener.onNotMoreData();
        }
    }
}
