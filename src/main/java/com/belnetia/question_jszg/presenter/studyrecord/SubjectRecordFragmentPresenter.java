/*
 * Drives the subject study-record fragment through one SubjectFragmentModel: a list request
 * fetches the subjects, and a detail request fetches statistics for one subjectId. Each reply
 * returns through the matching onM2P method and goes to the listener's list or detail callback.
 * The position argument travels down to the model and comes back with the detail reply, so the
 * view can tie a PracticeReportBean to the row that asked for it.
 */
package com.belnetia.question_jszg.presenter.studyrecord;

import android.content.Context;

import com.belnetia.question_jszg.bean.PracticeReportBean;
import com.belnetia.question_jszg.bean.studyrecord.SubjectRecordBean;
import com.belnetia.question_jszg.iview.studyrecord.ISubjectDataCallBackListener;
import com.belnetia.question_jszg.model.studyrecord.SubjectFragmentModel;

import java.util.List;

/**
 * Description:科目学习记录Presenter
 */
public class SubjectRecordFragmentPresenter implements ISubjectRecordFragmentV2P, ISubjectRecordFragmentM2P {

    private ISubjectDataCallBackListener mListener;
    private SubjectFragmentModel mModel;

    public SubjectRecordFragmentPresenter(ISubjectDataCallBackListener mListener) {
        this.mListener = mListener;
        this.mModel = new SubjectFragmentModel();
    }

    @Override
    public void onListRequestData(Context context) {
        if (mModel != null) {
            mModel.onListRequestData(this, context);
        }
    }

    @Override
    public void onDetailRequestData(Context context, String subjectId, int position) {
        if (mModel != null) {
            // The view-side name onDetailRequestData maps to the model's getSubjectStatistic;
            // position is sent along so it can come back with the PracticeReportBean.
            mModel.getSubjectStatistic(this, context, subjectId, position);
        }
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

    @Override
    public void onM2PListDataCallBack(List<SubjectRecordBean.DataBean.ListBean> list) {
        if (mListener != null) {
            mListener.onListDataCallBack(list);
        }
    }

    @Override
    public void onM2PDetailDataCallBack(PracticeReportBean dataBean, int position) {
        if (mListener != null) {
            // dataBean and position go on as a pair, unchanged; no check against the list's size
            // happens here.
            mListener.onDetailDataCallBack(dataBean, position);
        }
    }
}
