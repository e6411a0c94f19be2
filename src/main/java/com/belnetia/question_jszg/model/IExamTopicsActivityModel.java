package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.bean.ExaminationPaperListBean;
import com.belnetia.question_jszg.presenter.IExamTopicsActivityM2P;

/**
 * Ids travel as Strings here, except in onCollectTopicData, which takes an int questionId and an int handle.
 */
public interface IExamTopicsActivityModel {

    void onRequestData(IExamTopicsActivityM2P iExamTopicsActivityM2P,String examId,Context context);

    void onCreatePapersIdData(IExamTopicsActivityM2P iExamTopicsActivityM2P, ExaminationPaperListBean paper
                              ,String classroomId, boolean hasSaved, int topicType, String limit, Context context);

    void onGetAnswerSheetTimeData(IExamTopicsActivityM2P iExamTopicsActivityM2P,String logExamId,Context context);

    void onSubmitSheetData(IExamTopicsActivityM2P iExamTopicsActivityM2P,String examId,String logExamId, String costTime, Context context);

    /**
     * Takes no M2P, so the caller gets no result or failure back from this call.
     */
    void onAlterCostTimeData(String logExamId,String costTime, Context context);

    void onGetHistoryAnswerData(IExamTopicsActivityM2P iExamTopicsActivityM2P,String examId,String logExamId, Context context);

    /**
     * Every argument, including score, is a String, so numeric values must be converted before
     * calling.
     */
    void onSubmitAnswerData(IExamTopicsActivityM2P iExamTopicsActivityM2P,String examId,String logExamId, String answer,String questionId, String subQuestionId, String score, Context context);

    void onGetWrongExamListData(IExamTopicsActivityM2P iExamTopicsActivityM2P,String examId, String logExamId, Context context);

    /**
     * questionId and handle are ints here, while the other methods pass ids as Strings.
     */
    void onCollectTopicData(IExamTopicsActivityM2P iExamTopicsActivityM2P, int questionId, String type,int handle, Context context);

    void onGetCollectTopicData(IExamTopicsActivityM2P iExamTopicsActivityM2P,String ids, String type, Context context);

    void onGetReviewTopicData(IExamTopicsActivityM2P iExamTopicsActivityM2P,String examId, Context context);


}
