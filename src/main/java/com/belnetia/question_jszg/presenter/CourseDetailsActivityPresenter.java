/*
 * Relays course-detail requests from a view to a model, and the model's results back to the view.
 * The view builds the presenter with itself as the listener, and the constructor creates a
 * CourseDetailsActivityModel. Each request method hands the model this presenter as the callback
 * target, along with an id and the Context. The model later calls the onM2P methods, and each one
 * forwards to the matching listener method only while the listener is non-null. onDestroy clears
 * the listener, so a result that arrives afterwards is dropped instead of reaching a torn-down
 * view.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.LastWatchVideoBean;
import com.belnetia.question_jszg.bean.PartCourseDetailsBean;
import com.belnetia.question_jszg.iview.ICourseDetailsActivityDataCallBackListener;
import com.belnetia.question_jszg.model.CourseDetailsActivityModel;
import com.belnetia.question_jszg.model.ICourseDetailsActivityModel;

/*
    CourseDetailsActivity界面
 */
public class CourseDetailsActivityPresenter implements ICourseDetailsActivityV2P,ICourseDetailsActivityM2P {

    /**
     * Set in the constructor and nulled by onDestroy; every callback below checks it before use.
     */
    private ICourseDetailsActivityDataCallBackListener mListener;
    private ICourseDetailsActivityModel mModel;

    //构造方法
    public CourseDetailsActivityPresenter(ICourseDetailsActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        // Each presenter builds its own model instance here.
        mModel = new CourseDetailsActivityModel();
    }

    //=======================================回调方法========================================
    @Override
    public void onM2PDataCallBack(CourseDetailsBean.DataBean dataBean) {
        if (mListener != null) {
            mListener.onDataCallBack(dataBean);
        }
    }

    @Override
    public void onM2PPartDataCallBack(PartCourseDetailsBean.DataBean dataBean) {
        if (mListener != null) {
            mListener.onPartDataCallBack(dataBean);
        }
    }

    @Override
    public void onM2PBuyStatusDataCallBack(int buy) {
        // buy is passed on as the model gave it; the listener decides what the number means.
        if (mListener != null) {
            mListener.onBuyStatusDataCallBack(buy);
        }
    }

    @Override
    public void onM2PAddCartDataCallBack() {
        if (mListener != null) {
            mListener.onAddCartDataCallBack();
        }
    }

    @Override
    public void onM2PLastWatchVideoDataCallBack(LastWatchVideoBean.DataBean dataBean) {
        if (mListener != null) {
            mListener.onLastWatchVideoDataCallBack(dataBean);
        }
    }

    //======================================主动调用==========================================
    @Override
    public void onRequestData(int classroomId,Context context) {
        // The model gets this presenter, not the listener, so its results come back through the
        // onM2P methods and their null checks.
        mModel.onRequestData(this,classroomId,context);
    }

    @Override
    public void onQueryBuyStatus(int courseId, Context context) {
        mModel.onQueryBuyStatus(this,courseId,context);
    }

    @Override
    public void onAddCartData(int courseId, Context context) {
        mModel.onAddCartData(this,courseId,context);
    }

    @Override
    public void onLastWatchVideoData(int classroomId, Context context) {
        mModel.onLastWatchVideoData(this,classroomId,context);
    }

    @Override
    public void onDestroy() {
        // Only the listener is released and mModel keeps its reference, so a reply that arrives
        // later meets the null checks and is ignored.
        mListener = null;
    }
}
