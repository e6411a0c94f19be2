/*
 * Callback contract for exam topics: whole-paper AllPaperTitleBean data arrives through three
 * distinct methods, alongside collected-topic lists, answer and history data, a start and end
 * string pair, and payload-free submission notifications.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.AllCollectTopicBean;
import com.belnetia.question_jszg.bean.AllPaperTitleBean;
import com.belnetia.question_jszg.bean.AnswerBean;
import com.belnetia.question_jszg.bean.HistoryAnswerBean;

import java.util.List;

public interface IExamTopicsActivityDataCallBackListener {
    void onDataCallBack(AllPaperTitleBean allPaperTitleBean);

    void onAllCollectTopicDataCallBack(List<AllCollectTopicBean.DataBean> list);

    /**
     * Passes only an int position, no bean.
     */
    void onCollectTopicDataCallBack(int position);

    void onCreatePapersIdData(AnswerBean.DataBean dataBeanString);

    void onGetReviewTopicDataCallBack(AllPaperTitleBean allPaperTitleBean);

    void onSubmitSheetDataCallBack();

    void onWrongExamListDataCallBack(AllPaperTitleBean allPaperTitleBean);

    void onGetAnswerSheetTimeDataCallBack(String start, String end);

    void onHistoryAnswerDataCallBack(List<HistoryAnswerBean.DataBean> historyAnswerList);

    /**
     * Same list type as onAllCollectTopicDataCallBack, with an int id passed alongside.
     */
    void onAllCollectTopicDataCallBackHistory(List<AllCollectTopicBean.DataBean> list, int id);

    void onSubmitAnswerDataCallBack();

}
