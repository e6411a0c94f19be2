/*
 * Loads study plans page by page for a date and deletes plans in bulk, working through a model
 * built in the constructor. Results come back through the model callbacks and reach the view only
 * while the listener is set.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.PlanBean;
import com.belnetia.question_jszg.iview.IStewardActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IStewardActivityModel;
import com.belnetia.question_jszg.model.StewardActivityModel;

import java.util.List;

/**
 * 学习管家 Presenter：计划列表与批量删除
 */
public class StewardActivityPresenter implements IStewardActivityV2P, IStewardActivityM2P {
    private IStewardActivityModel mModel;
    private IStewardActivityDataCallBackListener mListener;

    public StewardActivityPresenter(IStewardActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new StewardActivityModel();
    }

    @Override
    public void onRequestData(int page, String date, Context context) {
        // page and date go to the model as given; the view tracks which page comes next.
        mModel.onRequestData(this, page, date, context);
    }

    @Override
    public void onDeletePlanData(String planIds, Context context) {
        // All selected ids travel in one String, and how they are joined is up to the caller.
        mModel.onDeletePlanData(this, planIds, context);
    }

    @Override
    public void onM2PDataCallBack(List<PlanBean.DataBean.ListBean> data) {
        if (mListener != null) {
            mListener.onDataCallBack(data);
        }
    }

    @Override
    public void onNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onM2PDeletePlanDataCallBack() {
        if (mListener != null) {
            mListener.onDeletePlanDataCallBack();
        }
    }

    @Override
    public void onDestroy() {
        // After this, load and delete replies from the model are ignored.
        mListener = null;
    }
}
