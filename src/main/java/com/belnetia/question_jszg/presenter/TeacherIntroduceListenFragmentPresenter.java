/*
 * Fetches one page of a teacher's audition courses through a model built in the constructor. It
 * passes the list, or the sign that no more pages exist, to the view. Both relays check the
 * listener, which onDestroy clears.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.AuditionCourseBean;
import com.belnetia.question_jszg.iview.ITeacherIntroduceListenFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.ITeacherIntroduceListenFragmentModel;
import com.belnetia.question_jszg.model.TeacherIntroduceListenFragmentModel;

import java.util.List;

/**
 * Presenter 用来连接 View  和 Model（老师介绍页 试听）
 */
public class TeacherIntroduceListenFragmentPresenter implements ITeacherIntroduceListenFragmentV2P, ITeacherIntroduceListenFragmentM2P {

    private ITeacherIntroduceListenFragmentModel mModel;
    private ITeacherIntroduceListenFragmentDataCallBackListener mListener;

    public TeacherIntroduceListenFragmentPresenter(ITeacherIntroduceListenFragmentDataCallBackListener listener) {
        this.mListener = listener;
        mModel = new TeacherIntroduceListenFragmentModel();
    }

    @Override
    public void onRequestData(int page, String teacherId, Context context) {
        // page and teacherId are forwarded as given, after this presenter as the reply target.
        mModel.onRequestData(this, page, teacherId, context);
    }

    @Override
    public void onM2PDataCallBack(List<AuditionCourseBean.DataBean.ListBeanX> data) {
        if (mListener != null) {
            mListener.onDataCallBack(data);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        // This signal carries no list, only the end of paging.
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the listener is the only cleanup; the model is kept.
        mListener = null;
    }
}
