package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.bean.ExaminationPaperListBean;
import com.belnetia.question_jszg.presenter.IExamTopicsActivityM2P;

/**
 * Ids travel as Strings here, except in onCollectTopicData, which takes int question_id and id.
 */
public interface IExamTopicsActivityModel {

    void onRequestData(IExamTopicsActivityM2P iExamTopicsActivityM2P,String subjectId,Context context);

    void onCreatePapersIdData(IExamTopicsActivityM2P iExamTopicsActivityM2P, ExaminationPaperListBean examinationPaperListBean
                              ,String examName, boolean hasBring, int topicType, String timeSet, Context context);

    void onGetAnswerSheetTimeData(IExamTopicsActivityM2P iExamTopicsActivityM2P,String subject_id,Context context);

    void onSubmitSheetData(IExamTopicsActivityM2P iExamTopicsActivityM2P,String subject_id,String type, String costTime, Context context);

    /**
     * Takes no M2P, so the caller gets no result or failure back from this call.
     */
    void onAlterCostTimeData(String examsId,String time, Context context);

    void onGetHistoryAnswerData(IExamTopicsActivityM2P iExamTopicsActivityM2P,String subject_id,String examsId, Context context);

    /**
     * Every argument, including cost_time, is a String, so numeric values must be converted before
     * calling.
     */
    void onSubmitAnswerData(IExamTopicsActivityM2P iExamTopicsActivityM2P,String subject_id,String that_level, String question_id,String answer, String cost_time, String exams_id, Context context);

    void onGetWrongExamListData(IExamTopicsActivityM2P iExamTopicsActivityM2P,String type, String question_id, Context context);

    /**
     * question_id and id are ints here, while the other methods pass ids as Strings.
     */
    void onCollectTopicData(IExamTopicsActivityM2P iExamTopicsActivityM2P, int question_id, String type,int id, Context context);

    void onGetCollectTopicData(IExamTopicsActivityM2P iExamTopicsActivityM2P,String id, String exams_id, Context context);

    void onGetReviewTopicData(IExamTopicsActivityM2P iExamTopicsActivityM2P,String query, Context context);


}
