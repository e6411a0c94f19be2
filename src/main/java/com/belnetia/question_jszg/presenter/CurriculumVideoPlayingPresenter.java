/*
 * Drives a video playback screen by relaying between the view listener and a
 * CurriculumVideoPlayingModel. The requests cover the video itself, combo details by a string id
 * or a classroom id, uploading and reading watch progress, viewing records, course details,
 * purchase status, the last-watched video and adding to a cart. Each request passes this presenter
 * to the model as the callback target, and each onM2P method forwards to the listener only while
 * it is non-null. Unlike the other presenters here, the model field is typed as the concrete class
 * rather than an interface. onDestroy clears the listener so late results are dropped.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.ComboDetailBean;
import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.LastWatchVideoBean;
import com.belnetia.question_jszg.bean.PartCourseDetailsBean;
import com.belnetia.question_jszg.bean.VideoBean;
import com.belnetia.question_jszg.bean.VideoRecordBean;
import com.belnetia.question_jszg.iview.ICurriculumVideoPlayingDataCallBackListener;
import com.belnetia.question_jszg.model.CurriculumVideoPlayingModel;

import java.util.List;

/*
    CurriculumVideoPlayingActivity页面接口
 */

public class CurriculumVideoPlayingPresenter implements ICurriculumVideoPlayingV2P,ICurriculumVideoPlayingM2P {

    private ICurriculumVideoPlayingDataCallBackListener mListener;
    private CurriculumVideoPlayingModel mModel;

    public CurriculumVideoPlayingPresenter(ICurriculumVideoPlayingDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new CurriculumVideoPlayingModel();
    }

    //==============================================回调====================================
    @Override
    public void onM2PDataCallBack(VideoBean videoBean, boolean isVideoFirst) {
        // isVideoFirst is relayed to the listener unchanged. onRequestData also hands an
        // isClickAdapter flag to the model.
        if (mListener != null) {
            mListener.onDataCallBack(videoBean,isVideoFirst);
        }
    }

    @Override
    public void onM2PComboDataCallBack(ComboDetailBean comboDetailBean) {
        if (mListener != null) {
            mListener.onComboDataCallBack(comboDetailBean);
        }
    }

    @Override
    public void onM2PDataError(String string) {
        // The model's message string is handed on unchanged; the presenter neither logs nor
        // translates it.
        if (mListener != null) {
            mListener.onDataError(string);
        }
    }

    @Override
    public void onM2PVideoProgressDataCallBack(String videoProgress) {
        if (mListener != null) {
            mListener.onVideoProgressDataCallBack(videoProgress);
        }
    }

    /**
     * Overloads onM2PDataCallBack. This version carries course details while the VideoBean version
     * carries the video, and the listener receives each through its own onDataCallBack overload.
     */
    @Override
    public void onM2PDataCallBack(CourseDetailsBean.DataBean dataBean) {
        if (mListener != null) {
            mListener.onDataCallBack(dataBean);
        }
    }

    @Override
    public void onM2PPartDataCallBack(PartCourseDetailsBean.DataBean partDataBean) {
        if (mListener != null) {
            mListener.onPartDataCallBack(partDataBean);
        }
    }

    @Override
    public void onM2PGetVideoRecordDataCallBack(List<VideoRecordBean.DataBean> dataBeanList) {
        if (mListener != null) {
            mListener.onGetVideoRecordDataCallBack(dataBeanList);
        }
    }

    @Override
    public void onM2PLastWatchVideoDataCallBack(LastWatchVideoBean.DataBean dataBean) {
        if (mListener != null) {
            mListener.onLastWatchVideoDataCallBack(dataBean);
        }
    }

    @Override
    public void onM2PBuyStatusDataCallBack(int buy) {
        if (mListener != null) {
            mListener.onBuyStatusDataCallBack(buy);
        }
    }

    /**
     * Carries no payload, unlike onM2PVideoProgressDataCallBack, which delivers progress as a
     * String the listener must parse if it needs a number.
     */
    @Override
    public void onM2PNotVideoProgressData() {
        if (mListener != null) {
            mListener.onNotVideoProgressData();
        }
    }

    @Override
    public void onM2PAddCartDataCallBack() {
        if (mListener != null) {
            mListener.onAddCartDataCallBack();
        }
    }


    @Override
    public void onRequestData(int classroomId, int courseId, int chapterId,int id, Context context, boolean isClickAdapter) {
        mModel.onRequestData(this,classroomId,courseId,chapterId,id,context,isClickAdapter);
    }

    @Override
    public void getComboDetail(String comboPackId, Context context) {
        // Maps onto getComboPackDetail, a model method with a different name, and takes the
        // package id as a String.
        mModel.getComboPackDetail(this,comboPackId,context);
    }

    /**
     * duration is a double that is passed through without rounding or unit conversion.
     */
    @Override
    public void onUpLoadingVideoProgressData(int classId, int courseId, int chapterId, int id, double duration, Context context) {
        // Argument order here is classroom, course, chapter, item, as in onRequestData. All are
        // ints, so a swap would still compile.
        mModel.onUpLoadingVideoProgressData(this,classId,courseId,chapterId,id,duration,context);
    }

    @Override
    public void onGetVideoProgressData(int classroomId, int courseId, int chapterId, int id, Context context) {
        // Takes the same four ids as the upload call, but no duration.
        mModel.onGetVideoProgressData(this,classroomId,courseId,chapterId,id,context);
    }

    @Override
    public void onGetVideoRecordData(int classId, Context context) {
        mModel.onGetVideoRecordData(this,classId,context);
    }

    @Override
    public void onGetCurriculumDetailsData(int classroomId, Context context) {
        // Both this method and getComboDetailNew take a classroom id, but they call different
        // model methods.
        mModel.onGetCurriculumDetailsData(this,classroomId,context);
    }

    @Override
    public void onQueryBuyStatusData(int courseId, Context context) {
        // The purchase-status query is keyed by courseId, not by a classroom id, and the
        // buy-status callback in this class takes an int.
        mModel.onQueryBuyStatusData(this,courseId,context);
    }

    @Override
    public void onLastWatchVideoData(int classId, Context context) {
        mModel.onLastWatchVideoData(this,classId,context);
    }

    @Override
    public void onAddCartData(int courseId, Context context) {
        mModel.onAddCartData(this,courseId,context);
    }

    @Override
    public void getComboDetailNew(int classroomId, Context context) {
        // Routes to onGetCurriculumDetailsNewData, not to getComboPackDetail, so it is keyed by an
        // int classroom id rather than a package id string.
        mModel.onGetCurriculumDetailsNewData(this,classroomId,context);
    }

    @Override
    public void onDestroy() {
        // Only the listener is released; mModel keeps its reference.
        mListener = null;
    }
}
