/*
 * Callback contract passing a list of CollectingBean entries, plus one payload-free notification.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.CollectingBean;

import java.util.List;

public interface ICollectQuestionFragmentDataCallBackListener {
    void onCollectingDataCallBack(List<CollectingBean.DataBean.ListBean> list);

    void onNotMoreData();
}
