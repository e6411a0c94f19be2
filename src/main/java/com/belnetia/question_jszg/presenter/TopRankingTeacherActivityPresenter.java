/*
 * Connects a teacher-ranking view to a TopRankingTeacherActivityModel: onRequestData hands the
 * model this presenter plus the caller's Context, and the model's list of SubjectBean.DataBean
 * comes back through onM2PDataCallBack to the view's listener. onDestroy clears only the listener,
 * and the model stays referenced.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.iview.ITopRankingTeacherActivityDataCallBackListener;
import com.belnetia.question_jszg.model.ITopRankingTeacherActivityModel;
import com.belnetia.question_jszg.model.TopRankingTeacherActivityModel;

import java.util.List;

/**
 * Description:查看老师排行界面Presenter
 */
public class TopRankingTeacherActivityPresenter implements ITopRankingTeacherActivityV2P, ITopRankingTeacherActivityM2P {
    private ITopRankingTeacherActivityDataCallBackListener mListener;
    private ITopRankingTeacherActivityModel mModel;

    public TopRankingTeacherActivityPresenter(ITopRankingTeacherActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new TopRankingTeacherActivityModel();
    }

    @Override
    public void onM2PDataCallBack(List<SubjectBean.DataBean> data) {
        // The list goes to the view exactly as the model delivered it, with no copying or
        // filtering here.
        if (mListener != null) mListener.onDataCallBack(data);
    }

    @Override
    public void onRequestData(Context context) {
        mModel.onRequestData(this, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
