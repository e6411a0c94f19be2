/*
 * Supports a video download screen with two requests. onRequestData fetches a video by classroom,
 * course, chapter and item id, and onDownVideoData hands the model one chapter list entry taken
 * from the course details. Both pass this presenter to a DownloadVideoActivityModel. Its only
 * callback here, onM2PDataCallBack, forwards a VideoBean to the listener while the listener is
 * non-null, and onDestroy clears the listener.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.VideoBean;
import com.belnetia.question_jszg.iview.IDownloadVideoActivityDataCallBackListener;
import com.belnetia.question_jszg.model.DownloadVideoActivityModel;
import com.belnetia.question_jszg.model.IDownloadVideoActivityModel;

/*
    DownloadVideoActivity界面
 */
public class DownloadVideoActivityPresenter implements IDownloadVideoActivityV2P,IDownloadVideoActivityM2P {

    /**
     * Nulled by onDestroy; the single callback checks it before forwarding.
     */
    private IDownloadVideoActivityDataCallBackListener mListener;
    private IDownloadVideoActivityModel mModel;

    //构造方法
    public DownloadVideoActivityPresenter(IDownloadVideoActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new DownloadVideoActivityModel();
    }


    //=====================================回调方法===========================================
    @Override
    public void onM2PDataCallBack(VideoBean videoBean) {
        if (mListener != null) {
            mListener.onDataCallBack(videoBean);
        }
    }

    //====================================主动调用============================================
    @Override
    public void onRequestData(int classroomId, int courseId, int chapterId, int id, Context context) {
        // classroomId, courseId, chapterId and id go to the model unchanged, in the order received.
        // All four ids are ints, so a swap would still compile.
        mModel.onRequestData(this,classroomId,courseId,chapterId,id,context);
    }

    @Override
    public void onDownVideoData(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean) {
        // Takes no Context, unlike every other request in these presenters, and passes the list
        // entry reference straight to the model.
        mModel.onDownVideoData(this,listBean);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
