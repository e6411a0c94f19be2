/*
 * Forwards each request from the exam-question view to an ExamTopicsActivityModel, together with
 * itself. These include loading a paper's questions, creating a paper id, collecting a question,
 * submitting answers or the answer sheet, and loading wrong, reviewed or past answers. Results
 * come back on the onM2P methods, and each one checks mListener first, so nothing reaches the view
 * once onDestroy has cleared it. The Context given with a request is passed straight through to
 * the model.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.AllCollectTopicBean;
import com.belnetia.question_jszg.bean.AllPaperTitleBean;
import com.belnetia.question_jszg.bean.AnswerBean;
import com.belnetia.question_jszg.bean.ExaminationPaperListBean;
import com.belnetia.question_jszg.bean.HistoryAnswerBean;
import com.belnetia.question_jszg.iview.IExamTopicsActivityDataCallBackListener;
import com.belnetia.question_jszg.model.ExamTopicsActivityModel;
import com.belnetia.question_jszg.model.IExamTopicsActivityModel;

import java.util.List;

public class ExamTopicsActivityPresenter implements IExamTopicsActivityV2P, IExamTopicsActivityM2P {

    /**
     * The only link back to the view: set in the constructor, cleared by onDestroy, and checked
     * before each forward.
     */
    private IExamTopicsActivityDataCallBackListener mListener;
    /**
     * Created in the constructor and never replaced, so every request goes to the same model
     * instance.
     */
    private IExamTopicsActivityModel mModel;

    public ExamTopicsActivityPresenter(IExamTopicsActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new ExamTopicsActivityModel();
    }

    @Override
    public void onM2PDataCallBack(AllPaperTitleBean allPaperTitleBean) {
        if (mListener != null) {
            mListener.onDataCallBack(allPaperTitleBean);
        }
    }

    @Override
    public void onM2PWrongExamListDataCallBack(AllPaperTitleBean allPaperTitleBean) {
        if (mListener != null) {
            mListener.onWrongExamListDataCallBack(allPaperTitleBean);
        }
    }

    @Override
    public void onM2PGetReviewTopicDataCallBack(AllPaperTitleBean allPaperTitleBean) {
        if (mListener != null) {
            mListener.onGetReviewTopicDataCallBack(allPaperTitleBean);
        }
    }

    /**
     * The model's DataBean reaches the view through onCreatePapersIdData, which is also the name
     * of the V2P request method on this class.
     */
    @Override
    public void onM2PCreatePapersIdDataCallBack(AnswerBean.DataBean answerBean) {
        if (mListener != null) {
            mListener.onCreatePapersIdData(answerBean);
        }
    }

    @Override
    public void onM2PCollectTopicDataCallBack(int status) {
        if (mListener != null) {
            mListener.onCollectTopicDataCallBack(status);
        }
    }

    @Override
    public void onM2PGetAnswerSheetTimeDataCallBack(String cost_time, String id) {
        if (mListener != null) {
            mListener.onGetAnswerSheetTimeDataCallBack(cost_time, id);
        }
    }

    @Override
    public void onM2PAllCollectTopicDataCallBack(List<AllCollectTopicBean.DataBean> allCollectTopicBeans) {
        if (mListener != null) {
            mListener.onAllCollectTopicDataCallBack(allCollectTopicBeans);
        }
    }

    @Override
    public void onM2PAllCollectTopicDataCallBackHistory(List<AllCollectTopicBean.DataBean> allCollectTopicBeans, int position) {
        if (mListener != null) {
            mListener.onAllCollectTopicDataCallBackHistory(allCollectTopicBeans, position);
        }
    }

    @Override
    public void onM2PHistoryAnswerDataCallBack(List<HistoryAnswerBean.DataBean> historyAnswerBeans) {
        if (mListener != null) {
            mListener.onHistoryAnswerDataCallBack(historyAnswerBeans);
        }
    }

    @Override
    public void onM2PSubmitAnswerDataCallBack() {
        if (mListener != null) {
            mListener.onSubmitAnswerDataCallBack();
        }
    }

    @Override
    public void onM2PSubmitSheetDataCallBack() {
        if (mListener != null) {
            mListener.onSubmitSheetDataCallBack();
        }
    }

    @Override
    public void onRequestData(String examId, Context context) {
        mModel.onRequestData(this, examId, context);
    }

    @Override
    public void onCreatePapersIdData(ExaminationPaperListBean paper, String classroomId, boolean hasSaved, int topicType, String limit, Context context) {
        mModel.onCreatePapersIdData(this, paper, classroomId, hasSaved, topicType, limit, context);
    }

    @Override
    public void onCollectTopicData(int questionId, String type, int handle, Context context) {
        mModel.onCollectTopicData(this, questionId, type, handle, context);
    }

    @Override
    public void onGetCollectTopicData(String ids, String type, Context context) {
        mModel.onGetCollectTopicData(this, ids, type, context);
    }

    @Override
    public void onGetAnswerSheetTimeData(String logExamId, Context context) {
        mModel.onGetAnswerSheetTimeData(this, logExamId, context);
    }

    /**
     * Every value is a String, including subQuestionId and score, so any parsing or formatting is
     * left to the model. Completion is signalled without data.
     */
    @Override
    public void onSubmitAnswerData(String examId, String logExamId, String answer, String questionId, String subQuestionId, String score, Context context) {
        mModel.onSubmitAnswerData(this, examId, logExamId, answer, questionId, subQuestionId, score, context);
    }

    @Override
    public void onAlterCostTimeData(String logExamId, String costTime, Context context) {
        // Unlike the other requests, this one does not pass the presenter to the model, so no
        // result for it can reach the listener through this class.
        mModel.onAlterCostTimeData(logExamId, costTime, context);
    }

    @Override
    public void onSubmitSheetData(String examId, String logExamId, String costTime, Context context) {
        // Completion is reported with no data through onM2PSubmitSheetDataCallBack.
        mModel.onSubmitSheetData(this, examId, logExamId, costTime, context);
    }

    @Override
    public void onGetWrongExamListData(String examId, String logExamId, Context context) {
        // The wrong-question list comes back as an AllPaperTitleBean on
        // onM2PWrongExamListDataCallBack, the same type that is used for the full paper data.
        mModel.onGetWrongExamListData(this, examId, logExamId, context);
    }

    @Override
    public void onGetHistoryAnswerData(String examId, String logExamId, Context context) {
        mModel.onGetHistoryAnswerData(this, examId, logExamId, context);
    }

    @Override
    public void onGetReviewTopicData(String examId, Context context) {
        // Only examId is sent here, with no logExamId, unlike the wrong-list and history requests.
        mModel.onGetReviewTopicData(this, examId, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

}
