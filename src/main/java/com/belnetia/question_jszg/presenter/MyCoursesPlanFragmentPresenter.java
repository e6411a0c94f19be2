/*
 * Pages through the plan page's course list. onRequestData hands the page number, a status string
 * and the Context to a model made in the constructor, with this presenter as the receiver of
 * results. The model answers with either a list of courses or a no-more-data signal, and both are
 * passed to the view listener while it is still set. onDestroy clears the listener, so answers
 * that arrive after that are ignored.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.MyCurriculumBean;
import com.belnetia.question_jszg.iview.IMyCoursesPlanFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.IMyCoursesPlanFragmentModel;
import com.belnetia.question_jszg.model.MyCoursesPlanFragmentModel;

import java.util.List;

/**
 * 关联计划：我的课程 Presenter
 */
public class MyCoursesPlanFragmentPresenter implements IMyCoursesPlanFragmentV2P, IMyCoursesPlanFragmentM2P {
    private IMyCoursesPlanFragmentModel mModel;
    private IMyCoursesPlanFragmentDataCallBackListener mListener;

    public MyCoursesPlanFragmentPresenter(IMyCoursesPlanFragmentDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new MyCoursesPlanFragmentModel();
    }

    /**
     * The model sends the second argument as the "status" filter.
     */
    @Override
    public void onRequestData(int page, String status, Context context) {
        // page is an int passed as is; this presenter keeps no page counter, so the caller tracks
        // which page comes next.
        mModel.onRequestData(this, page, status, context);
    }

    @Override
    public void onM2PDataCallBack(List<MyCurriculumBean.DataBean.ListBean> list) {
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
