/*
 * Drives a teacher-ranking fragment by sending paged requests, either for the general ranking or
 * for attended teachers, to a RankingTeacherFragmentModel. Results come back through one list
 * callback and one no-more-data signal, and neither says which request it answers. Both are
 * ignored after onDestroy clears the listener.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.RankingTeacherBean;
import com.belnetia.question_jszg.iview.IRankingTeacherFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.IRankingTeacherFragmentModel;
import com.belnetia.question_jszg.model.RankingTeacherFragmentModel;

import java.util.List;

/**
 * Presenter
 */
public class RankingTeacherFragmentPresenter implements
        IRankingTeacherFragmentV2P, IRankingTeacherFragmentM2P {

    private IRankingTeacherFragmentModel mModel;
    private IRankingTeacherFragmentDataCallBackListener mListener;

    public RankingTeacherFragmentPresenter(IRankingTeacherFragmentDataCallBackListener listener) {
        this.mListener = listener;
        // The model is built here and kept for the whole life of the presenter.
        this.mModel = new RankingTeacherFragmentModel();
    }

    @Override
    public void onRequestData(int page, int subjectId, Context context) {
        // page and subjectId are both ints, so swapping them would still compile.
        mModel.onRequestData(this, page, subjectId, context);
    }

    /**
     * page and subjectId are forwarded unchanged. This request has no callback of its own in this
     * presenter.
     */
    @Override
    public void onAttentionTeacherData(int page, int subjectId, Context context) {
        mModel.onAttentionTeacherData(this, page, subjectId, context);
    }

    @Override
    public void onDestroy() {
        // The model is kept, so any request made after this call still goes to it.
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack(List<RankingTeacherBean.DataBean.ListBean> list) {
        if (mListener != null) {
            // The list reference is passed through without copying.
            mListener.onDataCallBack(list);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            // The signal has no arguments, so the caller must track which page it last requested.
            mListener.onNotMoreData();
        }
    }
}
