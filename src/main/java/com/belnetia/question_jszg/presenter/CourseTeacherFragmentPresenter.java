package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.CourseTeacherBean;
import com.belnetia.question_jszg.bean.FollowStatusBean;
import com.belnetia.question_jszg.iview.ICourseTeacherFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.CourseTeacherFragmentModel;
import com.belnetia.question_jszg.model.ICourseTeacherFragmentModel;

import java.util.List;

/*
    CourseTeacherFragment界面
 */
public class CourseTeacherFragmentPresenter implements ICourseTeacherFragmentV2P,ICourseTeacherFragmentM2P {

    /**
     * Nulled in onDestroy. Each callback checks it, so results that land after teardown are
     * dropped.
     */
    private ICourseTeacherFragmentDataCallBackListener mListener;
    private ICourseTeacherFragmentModel mModel;

    //构造方法
    public CourseTeacherFragmentPresenter(ICourseTeacherFragmentDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new CourseTeacherFragmentModel();
    }

    //======================================回调方法===========================================

    @Override
    public void onM2PDataCallBack(List<CourseTeacherBean.DataBean> dataBeanList) {
        if (mListener != null) {
            mListener.onDataCallBack(dataBeanList);
        }
    }

    @Override
    public void onM2PFollowStatusDataCallBack(List<FollowStatusBean.DataBean> dataBeanList) {
        if (mListener != null) {
            mListener.onFollowStatusDataCallBack(dataBeanList);
        }
    }

    @Override
    public void onM2PFollowTeacherDataCallBack() {
        if (mListener != null) {
            mListener.onFollowTeacherDataCallBack();
        }
    }

    //=======================================主动调用==========================================

    @Override
    public void onRequestData(String classroomId, Context context) {
        // classroomId and the teacher ids are Strings here, unlike the int ids in most presenters,
        // and go to the model exactly as given.
        mModel.onRequestData(this,classroomId,context);
    }

    @Override
    public void onFollowStatusData(String teacherId, Context context) {
        mModel.onFollowStatusData(this,teacherId,context);
    }

    @Override
    public void onFollowTeacherData(String followedId, int handle, Context context) {
        // handle is passed through without interpretation. onM2PFollowTeacherDataCallBack
        // carries no data, so the view only learns that the follow call finished.
        mModel.onFollowTeacherData(this,followedId,handle,context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
