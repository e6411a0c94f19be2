/*
 * Callback contract delivering learning time entries as a list and a learning total bean through a
 * separate call, plus one payload-free notification.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.LearningTimeBean;
import com.belnetia.question_jszg.bean.LearningTotalBean;

import java.util.List;

public interface ILearningTimeActivityDataCallBackListener {
    void onDataCallBack(List<LearningTimeBean.DataBean.ListBean> list);

    void onLearningTotalDataCallBack(LearningTotalBean.DataBean dataBean);

    void onNotMoreData();
}
