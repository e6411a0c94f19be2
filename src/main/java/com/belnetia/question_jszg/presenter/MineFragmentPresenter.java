/*
 * Serves the profile page. Five view requests, covering user info, learning records, learning
 * totals, sign-in status and signing in, each go to a model built in the constructor along with
 * this presenter and the Context. Five M2P callbacks return the results to the view listener and
 * skip delivery once onDestroy has nulled it. Sign-in status and the sign-in result both come back
 * as plain ints, so the meaning of each value is settled between model and view, not in this
 * class.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.LearningRecordBean;
import com.belnetia.question_jszg.bean.LearningTotalBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.iview.IMineFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.IMineFragmentModel;
import com.belnetia.question_jszg.model.MineFragmentModel;

import java.util.List;

/**
 * 我的页面 Presenter：用户信息、签到、学习记录与学习统计
 */
public class MineFragmentPresenter implements IMineFragmentV2P, IMineFragmentM2P {
    private IMineFragmentModel mModel;
    private IMineFragmentDataCallBackListener mListener;

    public MineFragmentPresenter(IMineFragmentDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new MineFragmentModel();
    }

    @Override
    public void onRequestData(Context context) {
        mModel.onRequestData(this, context);
    }

    @Override
    public void onLearningRecordData(Context context) {
        mModel.onLearningRecordData(this, context);
    }

    @Override
    public void onLearningTotalData(Context context) {
        mModel.onLearningTotalData(this, context);
    }

    @Override
    public void onGetSignInStatusData(Context context) {
        mModel.onGetSignInStatusData(this, context);
    }

    /**
     * Shares its Context-only signature with onGetSignInStatusData; the two results return through
     * separate callbacks, so the view can tell a status check from an actual sign-in.
     */
    @Override
    public void onSignInData(Context context) {
        mModel.onSignInData(this, context);
    }

    /**
     * Passes the whole UserBean, not just its DataBean as MainActivityPresenter does.
     */
    @Override
    public void onM2PDataCallBack(UserBean data) {
        if (mListener != null) {
            mListener.onDataCallBack(data);
        }
    }

    @Override
    public void onM2PLearningRecordDataCallBack(List<LearningRecordBean.DataBean.ListBean> list) {
        if (mListener != null) {
            mListener.onLearningRecordDataCallBack(list);
        }
    }

    @Override
    public void onM2PLearningTotalDataCallBack(LearningTotalBean.DataBean data) {
        if (mListener != null) {
            mListener.onLearningTotalDataCallBack(data);
        }
    }

    @Override
    public void onM2PSignInDataCallBack(int data) {
        if (mListener != null) {
            mListener.onSignInDataCallBack(data);
        }
    }

    /**
     * The int goes through unread; this presenter gives no value any meaning.
     */
    @Override
    public void onM2PGetSignInStatusDataCallBack(int data) {
        if (mListener != null) {
            mListener.onGetSignInStatusDataCallBack(data);
        }
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
