/*
 * Declares callbacks that deliver a list of question list items or a signal with no payload.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.QuestionListBean;

import java.util.List;

public interface IQuestionFragmentDataCallBackListener {
    void onDataCallBack(List<QuestionListBean.DataBean.ListBean> questionList);

    void onNotMoreData();
}
