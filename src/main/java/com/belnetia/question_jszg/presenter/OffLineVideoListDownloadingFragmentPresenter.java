/*
 * Forwards a video lookup and a download request for offline viewing to an
 * OffLineVideoListDownloadingFragmentModel. The lookup is identified by classroom, course, chapter
 * and item ids. The only result path back is onM2PDataCallBack, which hands a VideoBean to the
 * listener unless onDestroy has cleared it.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.VideoBean;
import com.belnetia.question_jszg.iview.IOffLineVideoListDownloadingFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.IOffLineVideoListDownloadingFragmentModel;
import com.belnetia.question_jszg.model.OffLineVideoListDownloadingFragmentModel;

public class OffLineVideoListDownloadingFragmentPresenter implements IOffLineVideoListDownloadingFragmentV2P, IOffLineVideoListDownloadingFragmentM2P {

    private IOffLineVideoListDownloadingFragmentDataCallBackListener mListener;
    private IOffLineVideoListDownloadingFragmentModel mModel;
    public OffLineVideoListDownloadingFragmentPresenter(IOffLineVideoListDownloadingFragmentDataCallBackListener listener) {
        mListener=listener;
        mModel=new OffLineVideoListDownloadingFragmentModel();
    }



    /**
     * The four ids go to the model in the same order; swapping chapterId and itemId would still
     * compile, because all of them are ints.
     */
    @Override
    public void onRequestData(int classroomId, int courseId, int chapterId,int itemId, Context context) {
        mModel.onRequestData(this,classroomId, courseId,chapterId,itemId, context);
    }

    /**
     * Takes a course chapter list entry directly and passes no Context, unlike the other request
     * methods.
     */
    @Override
    public void onDownVideoData(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean) {
        mModel.onDownVideoData(this,bean);
    }


    @Override
    public void onDestroy() {
        this.mListener=null;
    }

    /**
     * The whole VideoBean is passed on, not an inner DataBean as in most presenters here.
     */
    @Override
    public void onM2PDataCallBack(VideoBean data) {
        if (mListener != null) {
            mListener.onDataCallBack(data);
        }
    }


}
