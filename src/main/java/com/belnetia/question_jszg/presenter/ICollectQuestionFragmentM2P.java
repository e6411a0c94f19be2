/*
 * Declares one method that receives a List of CollectingBean list entries and one that takes no
 * arguments.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.CollectingBean;

import java.util.List;

public interface ICollectQuestionFragmentM2P {
    void onM2PCollectingDataCallBack(List<CollectingBean.DataBean.ListBean> list);
    void onM2PNotMoreData();
}
