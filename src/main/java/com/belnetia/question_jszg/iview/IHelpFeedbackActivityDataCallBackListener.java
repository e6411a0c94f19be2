/*
 * Callback contract delivering question type entries and question list entries as two separate
 * lists.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.QuestionListBean;
import com.belnetia.question_jszg.bean.QuestionTypeBean;

import java.util.List;

public interface IHelpFeedbackActivityDataCallBackListener {
    void onGetQuestionTypeDataCallBack(List<QuestionTypeBean.DataBean> list);

    void onGetMenuDataCallBack(List<QuestionListBean.DataBean.ListBean> list);
}
