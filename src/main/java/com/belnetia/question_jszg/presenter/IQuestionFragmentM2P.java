/*
 * Delivers QuestionListBean.DataBean.ListBean items, or onM2PNotMoreData, which passes nothing.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.QuestionListBean;

import java.util.List;

public interface IQuestionFragmentM2P {
    void onM2PDataCallBack(List<QuestionListBean.DataBean.ListBean> data);

    void onM2PNotMoreData();
}
