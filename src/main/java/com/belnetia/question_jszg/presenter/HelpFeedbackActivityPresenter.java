/*
 * Fetches two lists for the help and feedback screen from a HelpFeedbackActivityModel, question
 * types and menu entries, by passing itself as the model's callback. Each list is forwarded to the
 * view listener only while the listener is set. onDestroy clears it, so results that arrive
 * afterwards are discarded.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.QuestionListBean;
import com.belnetia.question_jszg.bean.QuestionTypeBean;
import com.belnetia.question_jszg.iview.IHelpFeedbackActivityDataCallBackListener;
import com.belnetia.question_jszg.model.HelpFeedbackActivityModel;
import com.belnetia.question_jszg.model.IHelpFeedbackActivityModel;

import java.util.List;

public class HelpFeedbackActivityPresenter implements IHelpFeedbackActivityV2P, IHelpFeedbackActivityM2P {
    private IHelpFeedbackActivityModel mModel;
    /**
     * Set once from the constructor; it is null after onDestroy.
     */
    private IHelpFeedbackActivityDataCallBackListener mListener;

    public HelpFeedbackActivityPresenter(IHelpFeedbackActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new HelpFeedbackActivityModel();
    }

    @Override
    public void onM2PGetQuestionTypeDataCallBack(List<QuestionTypeBean.DataBean> dataBeans) {
        if (mListener != null) {
            mListener.onGetQuestionTypeDataCallBack(dataBeans);
        }
    }

    @Override
    public void onM2PonGetMenuDataCallBack(List<QuestionListBean.DataBean.ListBean> listBeans) {
        if (mListener != null) {
            mListener.onGetMenuDataCallBack(listBeans);
        }
    }

    @Override
    public void onGetQuestionTypeData(Context context) {
        mModel.onGetQuestionTypeData(this, context);
    }

    @Override
    public void onGetMenuData(Context context) {
        mModel.onGetMenuData(this, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
