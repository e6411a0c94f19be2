/*
 * Links the live-lessons screen to a model built in the constructor. The view can load a page of
 * lessons for a subject, or ask for the playback address of one lesson. Each request hands this
 * presenter to the model as the receiver. Results come back as a lesson list, a play-URL data
 * object or a no-more-data signal, and are forwarded to the view listener while it is non-null.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.LiveUrlBean;
import com.belnetia.question_jszg.bean.MyLiveBean;
import com.belnetia.question_jszg.iview.IMyLiveActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IMyLiveActivityModel;
import com.belnetia.question_jszg.model.MyLiveActivityModel;

import java.util.List;

/**
 * Presenter 用来连接 View  和 Model
 */
public class MyLiveActivityPresenter implements IMyLiveActivityV2P, IMyLiveActivityM2P {

    private IMyLiveActivityModel mModel;
    private IMyLiveActivityDataCallBackListener mListener;

    public MyLiveActivityPresenter(IMyLiveActivityDataCallBackListener listener) {
        this.mListener = listener;
        mModel = new MyLiveActivityModel();
    }

    @Override
    public void onM2PDataCallBack(List<MyLiveBean.DataBean.ListBean> list) {
        if (mListener != null) {
            mListener.onDataCallBack(list);
        }
    }

    /**
     * Forwards the DataBean, not the whole LiveUrlBean, so the view receives only the inner data
     * object.
     */
    @Override
    public void onM2PGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean data) {
        if (mListener != null) {
            mListener.onGetLivePlayUrlDataCallBack(data);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    /**
     * subjectId is a String passed through untouched, and the page number is not tracked here.
     */
    @Override
    public void onRequestData(int page, String subjectId, Context context) {
        mModel.onRequestData(this, page, subjectId, context);
    }

    @Override
    public void onGetLivePlayUrlData(String liveId, String classroomId, Context context) {
        // classroomId is sent by the model with the live id.
        mModel.onGetLivePlayUrlData(this, liveId, classroomId, context);
    }

    @Override
    public void onDestroy() {
        // Later model callbacks become no-ops.
        mListener = null;
    }
}
