/*
 * Fetches one page of a teacher's live sessions through a model built in the constructor. It
 * relays the list or an end-of-list signal to the view, and skips both once onDestroy has cleared
 * the listener.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.LiveListBean;
import com.belnetia.question_jszg.iview.ITeacherIntroduceLiveFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.ITeacherIntroduceLiveFragmentModel;
import com.belnetia.question_jszg.model.TeacherIntroduceLiveFragmentModel;

import java.util.List;

/**
 * Presenter 用来连接 View  和 Model（老师介绍页 直播）
 */
public class TeacherIntroduceLiveFragmentPresenter implements ITeacherIntroduceLiveFragmentV2P, ITeacherIntroduceLiveFragmentM2P {

    private ITeacherIntroduceLiveFragmentModel mModel;
    private ITeacherIntroduceLiveFragmentDataCallBackListener mListener;

    public TeacherIntroduceLiveFragmentPresenter(ITeacherIntroduceLiveFragmentDataCallBackListener listener) {
        this.mListener = listener;
        mModel = new TeacherIntroduceLiveFragmentModel();
    }

    @Override
    public void onRequestData(int page, String teacherId, Context context) {
        // No paging state is held here; the caller supplies the page number on each call.
        mModel.onRequestData(this, page, teacherId, context);
    }

    @Override
    public void onM2PDataCallBack(List<LiveListBean.DataBean.ListBean> data) {
        if (mListener != null) {
            mListener.onDataCallBack(data);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        // Carries no data, only the end-of-list signal.
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onDestroy() {
        // Later replies from the model find a null listener and stop here.
        mListener = null;
    }
}
