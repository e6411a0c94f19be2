/*
 * Delivers a page of MyQuestionBankBean items, or signals that the list has no more pages.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.MyQuestionBankBean;

import java.util.List;

public interface IMyQuestionActivityM2P {
    //加载成功
    void onM2PDataCallBack(List<MyQuestionBankBean.DataBean.ListBean> list);

    //暂无更多数据了
    void onM2PNotMoreData();
}
