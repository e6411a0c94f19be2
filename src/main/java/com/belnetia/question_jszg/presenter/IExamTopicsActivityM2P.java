/*
 * Declares eleven methods. Three receive a whole AllPaperTitleBean, and others receive answer,
 * collect-topic and history-answer data. Two take no arguments.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.AllCollectTopicBean;
import com.belnetia.question_jszg.bean.AllPaperTitleBean;
import com.belnetia.question_jszg.bean.AnswerBean;
import com.belnetia.question_jszg.bean.HistoryAnswerBean;

import java.util.List;

public interface IExamTopicsActivityM2P {
    void onM2PDataCallBack(AllPaperTitleBean data);
    void onM2PGetReviewTopicDataCallBack(AllPaperTitleBean data);
    void onM2PCreatePapersIdDataCallBack(AnswerBean.DataBean data);
    /**
     * The collect result arrives as a bare int.
     */
    void onM2PCollectTopicDataCallBack(int data);
    void onM2PAllCollectTopicDataCallBack(List<AllCollectTopicBean.DataBean> data);
    /**
     * Takes the same list type as the method above, plus an int isFrom passed in by the caller.
     */
    void onM2PAllCollectTopicDataCallBackHistory(List<AllCollectTopicBean.DataBean> data,int isFrom);
    void onM2PSubmitAnswerDataCallBack();
    void onM2PHistoryAnswerDataCallBack(List<HistoryAnswerBean.DataBean> data);
    /**
     * Start and cost times arrive as Strings, not numbers.
     */
    void onM2PGetAnswerSheetTimeDataCallBack(String startTime,String costTime);
    void onM2PSubmitSheetDataCallBack();
    void onM2PWrongExamListDataCallBack(AllPaperTitleBean data);
}
