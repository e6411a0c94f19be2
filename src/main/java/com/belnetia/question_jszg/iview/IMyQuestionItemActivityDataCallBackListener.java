/*
 * Declares callbacks for three kinds of list (wrong topic, collecting and take-notes items), a
 * signal with no payload, and a pair of string identifiers.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.CollectingBean;
import com.belnetia.question_jszg.bean.TakeNotesBean;
import com.belnetia.question_jszg.bean.WrongTopicBean;

import java.util.List;

public interface IMyQuestionItemActivityDataCallBackListener {

    void onNotMoreData();

    void onWrongTopicDataCallBack(List<WrongTopicBean.DataBean.ListBean> wrongTopicList);

    void onCollectingDataCallBack(List<CollectingBean.DataBean.ListBean> collectingList);

    void onTakeNotesDataCallBack(List<TakeNotesBean.DataBean.ListBean> takeNotesList);

    /**
     * The two identifiers arrive as plain strings, test paper first and answer second, so swapping
     * them at a call site still compiles.
     */
    void onAnswerIdDataCallBack(String testPaperId,String answerId);
}
