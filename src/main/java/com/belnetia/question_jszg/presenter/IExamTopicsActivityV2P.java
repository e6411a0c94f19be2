package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.ExaminationPaperListBean;

public interface IExamTopicsActivityV2P extends IBaseV2P {
    void onRequestData(String id, Context context);
    void onGetReviewTopicData(String  paperId, Context context);
    /**
     * Takes the whole paper list bean plus isContinue, isFrom and paperId; the widest request
     * here.
     */
    void onCreatePapersIdData(ExaminationPaperListBean data,String sign,boolean isContinue,int isFrom,String paperId,Context context);
    void onCollectTopicData(int isFrom,  String sheetId,int questionId,Context context);
    void onGetCollectTopicData(String sheetId, String paperId,Context context);
    /**
     * questions, submitType and costTime are all passed as Strings.
     */
    void onSubmitAnswerData(String paperId, String sheetId, String questions,
                            String  sign,String submitType,String costTime,Context context);
    void onGetHistoryAnswerData(String paperId, String  sheetId,Context context);
    void onGetAnswerSheetTimeData(String paperId, Context context);
    void onSubmitSheetData(String paperId, String sheetId,String sign,Context context);
    void onGetWrongExamListData(String paperId, String  sheetId,Context context);
    /**
     * Updates cost time alone, keyed by sheetId without a paperId.
     */
    void onAlterCostTimeData( String sheetId,String costTime,Context context);
}
