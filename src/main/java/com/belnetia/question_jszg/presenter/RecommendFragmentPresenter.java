/*
 * Requests pages of recommended courses for a teacher from a RecommendFragmentModel. It relays
 * either the course list or a no-more-data signal to the listener. Both callbacks do nothing once
 * onDestroy has set the listener to null.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.CurriculumBean;
import com.belnetia.question_jszg.iview.IRecommendFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.IRecommendFragmentModel;
import com.belnetia.question_jszg.model.RecommendFragmentModel;

import java.util.List;

/**
 * Presenter
 */
public class RecommendFragmentPresenter implements
        IRecommendFragmentV2P,IRecommendFragmentM2P {

    private IRecommendFragmentModel mModel;
    private IRecommendFragmentDataCallBackListener mListener;

    public RecommendFragmentPresenter(IRecommendFragmentDataCallBackListener listener) {
        this.mListener = listener;
        // The model is created once here and used for every page request.
        this.mModel = new RecommendFragmentModel();
    }

    /**
     * page and number are both passed on as given, and this class neither interprets nor checks
     * them.
     */
    @Override
    public void onRequestData(int page, int number, String teacherId, Context context) {
        // teacherId is forwarded as a String, and this class does not check it for null or empty.
        mModel.onRequestData(this, page, number, teacherId, context);
    }

    @Override
    public void onDestroy() {
        // Only the listener is cleared, and the model reference stays set.
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack(List<CurriculumBean.DataBean.ListBean> list) {
        if (mListener != null) {
            // The course list reference is passed through unchanged.
            mListener.onDataCallBack(list);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            // The signal has no data, so the view must stop asking for pages on its own.
            mListener.onNotMoreData();
        }
    }
}
