/*
 * Serves a question-bank detail screen by forwarding six kinds of request to one
 * QuestionBankDetailsActivityModel: detail data, the subject list, exam types, a collect-status
 * lookup, a collect-status change and buy status. Each request has a matching onM2P callback
 * except the collect-status change, which has no callback of its own here. Callbacks pass values
 * straight to the listener while it is set.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.QuestionBankDetailsBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.TypeListBean;
import com.belnetia.question_jszg.iview.IQuestionBankDetailsActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IQuestionBankDetailsActivityModel;
import com.belnetia.question_jszg.model.QuestionBankDetailsActivityModel;

import java.util.List;

/**
 * Presenter
 */
public class QuestionBankDetailsActivityPresenter implements
        IQuestionBankDetailsActivityV2P, IQuestionBankDetailsActivityM2P {

    private IQuestionBankDetailsActivityModel mModel;
    private IQuestionBankDetailsActivityDataCallBackListener mListener;

    public QuestionBankDetailsActivityPresenter(IQuestionBankDetailsActivityDataCallBackListener listener) {
        // The listener is stored before the model is created, so it is in place before any request
        // can be made.
        this.mListener = listener;
        this.mModel = new QuestionBankDetailsActivityModel();
    }

    @Override
    public void onRequestData(String classroomId, Context context) {
        // classroomId is forwarded unchanged, and the same id is also used by onGetExamTypeData.
        mModel.onRequestData(this, classroomId, context);
    }

    @Override
    public void onSubjectListData(Context context) {
        // Only the Context is needed, so the subject list does not depend on a classroom.
        mModel.onSubjectListData(this, context);
    }

    @Override
    public void onGetExamTypeData(String classroomId, Context context) {
        mModel.onGetExamTypeData(this, classroomId, context);
    }

    @Override
    public void onGetCollectStatusData(String itemId, String itemType, Context context) {
        // itemId and itemType are both Strings, so passing them in the wrong order would still
        // compile.
        mModel.onGetCollectStatusData(this, itemId, itemType, context);
    }

    /**
     * handle is handed to the model as it is, and nothing here interprets it.
     */
    @Override
    public void onChangeCollectStatusData(String itemId, String itemType, int handle, Context context) {
        mModel.onChangeCollectStatusData(this, itemId, itemType, handle, context);
    }

    @Override
    public void onGetBuyStatusData(String product_id, int requestCode, Context context) {
        // requestCode is forwarded next to product_id, but onM2PBuyStatusDataCallBack takes only
        // status, so requestCode does not come back through this presenter.
        mModel.onGetBuyStatusData(this, product_id, requestCode, context);
    }

    @Override
    public void onDestroy() {
        // Only the listener is cleared, and the model reference stays.
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack(QuestionBankDetailsBean.DataBean bean) {
        if (mListener != null) {
            mListener.onDataCallBack(bean);
        }
    }

    @Override
    public void onM2PSubjectListDataCallBack(List<SubjectBean.DataBean> list) {
        if (mListener != null) {
            mListener.onSubjectListDataCallBack(list);
        }
    }

    @Override
    public void onM2PGetExamTypeDataCallBack(List<TypeListBean.DataBean> list) {
        if (mListener != null) {
            mListener.onGetExamTypeDataCallBack(list);
        }
    }

    @Override
    public void onM2PGetCollectStatusDataCallBack(boolean isCollect) {
        // Relays the collect state. No callback in this presenter answers
        // onChangeCollectStatusData directly.
        if (mListener != null) {
            mListener.onGetCollectStatusDataCallBack(isCollect);
        }
    }

    @Override
    public void onM2PBuyStatusDataCallBack(int status) {
        if (mListener != null) {
            // status is an int passed on without mapping, so its meaning is set by the model.
            mListener.onBuyStatusDataCallBack(status);
        }
    }
}
