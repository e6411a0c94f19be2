/*
 * Fetches one page of a teacher's courses through a model built in the constructor. It relays
 * either the list or an end-of-list signal to the view. Replies are dropped after onDestroy clears
 * the listener.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.CurriculumBean;
import com.belnetia.question_jszg.iview.ITeacherIntroduceCurriculumFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.ITeacherIntroduceCurriculumFragmentModel;
import com.belnetia.question_jszg.model.TeacherIntroduceCurriculumFragmentModel;

import java.util.List;

/**
 * Presenter 用来连接 View  和 Model（老师介绍页 课程）
 */
public class TeacherIntroduceCurriculumFragmentPresenter implements ITeacherIntroduceCurriculumFragmentV2P, ITeacherIntroduceCurriculumFragmentM2P {

    private ITeacherIntroduceCurriculumFragmentModel mModel;
    private ITeacherIntroduceCurriculumFragmentDataCallBackListener mListener;

    public TeacherIntroduceCurriculumFragmentPresenter(ITeacherIntroduceCurriculumFragmentDataCallBackListener listener) {
        this.mListener = listener;
        mModel = new TeacherIntroduceCurriculumFragmentModel();
    }

    @Override
    public void onRequestData(int page, int type, String teacherId, Context context) {
        // The model receives this presenter as the reply target, then page, type and teacherId in
        // that order.
        mModel.onRequestData(this, page, type, teacherId, context);
    }

    @Override
    public void onM2PDataCallBack(List<CurriculumBean.DataBean.ListBean> data) {
        if (mListener != null) {
            mListener.onDataCallBack(data);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        // The end-of-list signal carries no data; the view decides how to show it.
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
