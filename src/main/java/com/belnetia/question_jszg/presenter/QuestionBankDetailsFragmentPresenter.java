/*
 * Pages through examination papers for a question-bank detail fragment, keyed by subject,
 * classroom and type. Requests go to a QuestionBankDetailsFragmentModel. Results come back either
 * as a list of papers or as a no-more-data signal, and both are dropped after onDestroy clears the
 * listener.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.ExaminationPaperListBean;
import com.belnetia.question_jszg.iview.IQuestionBankDetailsFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.IQuestionBankDetailsFragmentModel;
import com.belnetia.question_jszg.model.QuestionBankDetailsFragmentModel;

import java.util.List;

/**
 * Presenter
 */
public class QuestionBankDetailsFragmentPresenter implements
        IQuestionBankDetailsFragmentV2P, IQuestionBankDetailsFragmentM2P {

    private IQuestionBankDetailsFragmentModel mModel;
    private IQuestionBankDetailsFragmentDataCallBackListener mListener;

    public QuestionBankDetailsFragmentPresenter(
            IQuestionBankDetailsFragmentDataCallBackListener listener) {
        this.mListener = listener;
        // The model is created here and never replaced, so all pages for one fragment use the same
        // instance.
        this.mModel = new QuestionBankDetailsFragmentModel();
    }

    /**
     * page, subjectId, classroomId and typeId are forwarded in that order. Swapping the three String
     * arguments would not be caught by the compiler.
     */
    @Override
    public void onRequestData(int page, String subjectId, String classroomId, String typeId, Context context) {
        mModel.onRequestData(this, page, subjectId, classroomId, typeId, context);
    }

    @Override
    public void onDestroy() {
        // Only the listener is cleared, so the model reference stays set.
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack(List<ExaminationPaperListBean> list) {
        if (mListener != null) {
            // The list reference is passed on without copying.
            mListener.onDataCallBack(list);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            // The signal carries no data, so the listener must stop paging on its own.
            mListener.onNotMoreData();
        }
    }
}
