/*
 * Declares two methods, one receiving QuestionListBean list entries and one receiving
 * QuestionTypeBean data, each as a List.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.QuestionListBean;
import com.belnetia.question_jszg.bean.QuestionTypeBean;

import java.util.List;

public interface IHelpFeedbackActivityM2P {
    void onM2PonGetMenuDataCallBack(List<QuestionListBean.DataBean.ListBean> list);
    void onM2PGetQuestionTypeDataCallBack(List<QuestionTypeBean.DataBean> list);
}
