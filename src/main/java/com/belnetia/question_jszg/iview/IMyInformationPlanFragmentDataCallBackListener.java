/*
 * Declares two callbacks: one receives a list of question bank items, the other carries no data.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.MyQuestionBankBean;

import java.util.List;

public interface IMyInformationPlanFragmentDataCallBackListener {
    void onNotMoreData();

    void onDataCallBack(List<MyQuestionBankBean.DataBean.ListBean> infoList);
}
