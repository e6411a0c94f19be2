/*
 * Drives the teacher profile screen through a model built in the constructor. It requests the
 * teacher's details, whether the user follows the teacher, a follow action, and whether the
 * teacher is live. Each request passes this presenter to the model as the reply target. Each reply
 * is relayed to the view only while the listener is set.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.TeacherDetailsBean;
import com.belnetia.question_jszg.iview.ITeacherIntroduceActivityDataCallBackListener;
import com.belnetia.question_jszg.model.ITeacherIntroduceActivityModel;
import com.belnetia.question_jszg.model.TeacherIntroduceActivityModel;

/**
 * Presenter 用来连接 View  和 Model（老师介绍页：老师信息、关注状态、关注、直播状态）
 */
public class TeacherIntroduceActivityPresenter implements ITeacherIntroduceActivityV2P, ITeacherIntroduceActivityM2P {

    private ITeacherIntroduceActivityModel mModel;
    private ITeacherIntroduceActivityDataCallBackListener mListener;

    public TeacherIntroduceActivityPresenter(ITeacherIntroduceActivityDataCallBackListener listener) {
        this.mListener = listener;
        mModel = new TeacherIntroduceActivityModel();
    }

    @Override
    public void onRequestData(String teacherId, Context context) {
        mModel.onRequestData(this, teacherId, context);
    }

    @Override
    public void onFollowStatusData(String teacherId, Context context) {
        mModel.onFollowStatusData(this, teacherId, context);
    }

    @Override
    public void onFollowTeacherData(String teacherId, int type, Context context) {
        // type is passed through unchanged; its meaning is defined by the model and the view.
        mModel.onFollowTeacherData(this, teacherId, type, context);
    }

    @Override
    public void onGetTeacherLiveStatusData(String teacherId, Context context) {
        mModel.onGetTeacherLiveStatusData(this, teacherId, context);
    }

    @Override
    public void onM2PDataCallBack(TeacherDetailsBean.DataBean data) {
        if (mListener != null) {
            mListener.onDataCallBack(data);
        }
    }

    @Override
    public void onM2PFollowStatusDataCallBack(boolean data) {
        if (mListener != null) {
            // Follow status and live status arrive as plain booleans and are relayed as they are.
            mListener.onFollowStatusDataCallBack(data);
        }
    }

    @Override
    public void onM2PFollowTeacherDataCallBack() {
        if (mListener != null) {
            // The follow action's reply carries no data, only the signal that it finished.
            mListener.onFollowTeacherDataCallBack();
        }
    }

    @Override
    public void onM2PGetTeacherLiveStatusData(boolean data) {
        if (mListener != null) {
            mListener.onGetTeacherLiveStatusData(data);
        }
    }

    @Override
    public void onDestroy() {
        // Only the view reference is cleared, and replies from the model after this are ignored.
        mListener = null;
    }
}
