/*
 * Callback contract passing a list of learning record entries, plus one payload-free notification.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.LearningRecordBean;

import java.util.List;

public interface ILearningRecordActivityDataCallBackListener {
    void onDataCallBack(List<LearningRecordBean.DataBean.ListBean> list);

    void onNotMoreData();
}
