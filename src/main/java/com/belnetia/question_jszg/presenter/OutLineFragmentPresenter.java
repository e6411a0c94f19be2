/*
 * Forwards an outline request and a live-stream URL lookup to an OutLineFragmentModel, passing
 * itself as the callback target. Results come back through the onM2P methods: an empty data
 * signal, an end-of-list signal and the live URL data. Each is relayed to the listener only while
 * onDestroy has not cleared it.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.LiveUrlBean;
import com.belnetia.question_jszg.iview.IOutLineFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.IOutLineFragmentModel;
import com.belnetia.question_jszg.model.OutLineFragmentModel;

public class OutLineFragmentPresenter implements IOutLineFragmentV2P, IOutLineFragmentM2P {

    private IOutLineFragmentDataCallBackListener mListener;
    private IOutLineFragmentModel mModel;

    public OutLineFragmentPresenter(IOutLineFragmentDataCallBackListener listener) {
        mListener = listener;
        mModel = new OutLineFragmentModel();
    }

    /**
     * The only argument is a Context, so the model must decide what to load without further ids.
     */
    @Override
    public void onRequestData(Context context) {
        mModel.onRequestData(this, context);
    }

    @Override
    public void onGetLivePlayUrlData(String liveId, String classroomId, Context context, String liveStatus) {
        // context sits between classroomId and liveStatus here, and the model receives the same
        // order.
        mModel.onGetLivePlayUrlData(this, liveId, classroomId, context, liveStatus);
    }


    @Override
    public void onDestroy() {
        this.mListener = null;
    }

    /**
     * Carries no payload; the view gets only a completion signal.
     */
    @Override
    public void onM2PDataCallBack() {
        if (mListener != null) {
            mListener.onDataCallBack();
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }


    /**
     * The live URL data goes to the listener as a LiveUrlBean.DataBean.
     */
    @Override
    public void onM2PGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean data) {
        if (mListener != null) {
            mListener.onGetLivePlayUrlDataCallBack(data);
        }
    }
}
