/*
 * Pages through the plan page's question-bank list by passing a page number and the Context to a
 * model built in the constructor, with this presenter as the result target. The model replies with
 * a list or a no-more-data signal, and both are forwarded to the view listener unless onDestroy
 * has cleared it.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.MyQuestionBankBean;
import com.belnetia.question_jszg.iview.IMyInformationPlanFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.IMyInformationPlanFragmentModel;
import com.belnetia.question_jszg.model.MyInformationPlanFragmentModel;

import java.util.List;

/**
 * 关联计划：我的题库 Presenter
 */
public class MyInformationPlanFragmentPresenter implements IMyInformationPlanFragmentV2P, IMyInformationPlanFragmentM2P {
    private IMyInformationPlanFragmentModel mModel;
    private IMyInformationPlanFragmentDataCallBackListener mListener;

    public MyInformationPlanFragmentPresenter(IMyInformationPlanFragmentDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new MyInformationPlanFragmentModel();
    }

    /**
     * Unlike the course-list presenters, no status or subject filter is passed; only the page
     * number and the Context go to the model.
     */
    @Override
    public void onRequestData(int page, Context context) {
        mModel.onRequestData(this, page, context);
    }

    @Override
    public void onM2PDataCallBack(List<MyQuestionBankBean.DataBean.ListBean> list) {
        if (mListener != null) {
            mListener.onDataCallBack(list);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
