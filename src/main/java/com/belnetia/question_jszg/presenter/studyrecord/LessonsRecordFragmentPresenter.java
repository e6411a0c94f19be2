/*
 * Links the lessons-record fragment's listener to a LessonsRecordFragmentModel: onRequestData
 * hands the model this presenter and a Context. The list that the model returns through
 * onM2PDataCallBack is passed to the listener. Unlike the activity presenters, it holds the
 * concrete model class rather than a model interface.
 */
package com.belnetia.question_jszg.presenter.studyrecord;

import android.content.Context;

import com.belnetia.question_jszg.bean.studyrecord.LessonsRecordBean;
import com.belnetia.question_jszg.iview.studyrecord.ILessonsDataCallBackListener;
import com.belnetia.question_jszg.model.studyrecord.LessonsRecordFragmentModel;

import java.util.List;

/**
 * Description:目标课程Presenter
 */
public class LessonsRecordFragmentPresenter implements ILessonsRecordFragmentV2P, ILessonsRecordFragmentM2P {

    private ILessonsDataCallBackListener mListener;
    private LessonsRecordFragmentModel mModel;

    public LessonsRecordFragmentPresenter(ILessonsDataCallBackListener mListener) {
        this.mListener = mListener;
        this.mModel = new LessonsRecordFragmentModel();
    }

    @Override
    public void onRequestData(Context context) {
        if (mModel != null) {
            mModel.onRequestData(this, context);
        }
    }

    @Override
    public void onDestroy() {
        // Only the listener is released; the model stays referenced, so a reply that comes later
        // is simply dropped by the null check below.
        mListener = null;
    }


    @Override
    public void onM2PDataCallBack(List<LessonsRecordBean.DataBean.ListBean> list) {
        if (mListener != null) {
            mListener.onDataCallBack(list);
        }
    }

}
