/*
 * Presenter for adding or viewing a plan. The view calls onRequestData or onPlanDetailsData, which
 * hand the work to an AddPlanActivityModel together with this presenter. The model later reports
 * back through the onM2P methods, which forward to the view listener. onDestroy drops the
 * listener, so results that arrive after it are ignored.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.PlanDetailsBean;
import com.belnetia.question_jszg.iview.IAddPlanActivityDataCallBackListener;
import com.belnetia.question_jszg.model.AddPlanActivityModel;
import com.belnetia.question_jszg.model.IAddPlanActivityModel;

public class AddPlanActivityPresenter implements IAddPlanActivityV2P,IAddPlanActivityM2P {
    /**
     * Set to null by onDestroy; every relay method checks it before forwarding.
     */
    private IAddPlanActivityDataCallBackListener mListener;
    private IAddPlanActivityModel mModel;

    public AddPlanActivityPresenter(IAddPlanActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        // One model instance is created per presenter and kept for its whole life.
        mModel = new AddPlanActivityModel();
    }

    @Override
    public void onM2PDataCallBack() {
        if (mListener != null){
            mListener.onDataCallBack();
        }
    }

    @Override
    public void onM2PPlanDetailsDataCallBack(PlanDetailsBean.DataBean data) {
        if (mListener != null){
            mListener.onPlanDetailsDataCallBack(data);
        }
    }

    @Override
    public void onRequestData(String date, String time, String remark, String extraType, String extraId, Context mContext) {
        mModel.onRequestData(this,date,time,remark,extraType,extraId,mContext);
    }

    @Override
    public void onPlanDetailsData(String goalId, Context mContext) {
        mModel.onPlanDetailsData(this,goalId,mContext);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
