/*
 * A question screen pages through wrong answers, favourites and notes, each with its own bean
 * type, and looks up answer and question ids as Strings.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.CollectingBean;
import com.belnetia.question_jszg.bean.TakeNotesBean;
import com.belnetia.question_jszg.bean.WrongTopicBean;

import java.util.List;

/**
 * One no-more-data callback serves all three lists, so the implementer must track which list it
 * last requested.
 */
public interface IMyQuestionItemActivityM2P {
    //加载错题列表
    void onM2PWrongTopicDataCallBack(List<WrongTopicBean.DataBean.ListBean> list);

    //加载收藏列表
    void onM2PCollectingDataCallBack(List<CollectingBean.DataBean.ListBean> list);

    //加载笔记列表
    void onM2PTakeNotesDataCallBack(List<TakeNotesBean.DataBean.ListBean> list);

    //获取AnswerId
    void onM2PAnswerIdDataCallBack(String AnswerId, String questionId);

    //暂无更多数据了
    void onM2PNotMoreData();
}
