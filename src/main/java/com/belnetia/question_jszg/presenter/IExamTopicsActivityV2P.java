package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.ExaminationPaperListBean;

public interface IExamTopicsActivityV2P extends IBaseV2P {
    void onRequestData(String examId, Context context);
    void onGetReviewTopicData(String  examId, Context context);
    /**
     * Takes the whole paper list bean plus hasSaved, topicType and limit; the widest request
     * here.
     */
    void onCreatePapersIdData(ExaminationPaperListBean paper,String classroomId,boolean hasSaved,int topicType,String limit,Context context);
    void onCollectTopicData(int questionId,  String type,int handle,Context context);
    void onGetCollectTopicData(String ids, String type,Context context);
    /**
     * answer, subQuestionId and score are all passed as Strings.
     */
    void onSubmitAnswerData(String examId, String logExamId, String answer,
                            String  questionId,String subQuestionId,String score,Context context);
    void onGetHistoryAnswerData(String examId, String  logExamId,Context context);
    void onGetAnswerSheetTimeData(String logExamId, Context context);
    void onSubmitSheetData(String examId, String logExamId,String costTime,Context context);
    void onGetWrongExamListData(String examId, String  logExamId,Context context);
    /**
     * Updates cost time alone, keyed by logExamId without an examId.
     */
    void onAlterCostTimeData( String logExamId,String costTime,Context context);
}
