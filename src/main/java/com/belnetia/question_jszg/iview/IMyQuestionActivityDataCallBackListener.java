/*
 * Declares callbacks that deliver a list of question bank items or a signal with no payload.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.MyQuestionBankBean;

import java.util.List;

public interface IMyQuestionActivityDataCallBackListener {


    void onNotMoreData();

    void onDataCallBack(List<MyQuestionBankBean.DataBean.ListBean> infoList);
}
