/*
 * Declares callbacks that deliver a list of wrong topic items or a signal with no payload.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.WrongTopicBean;

import java.util.List;

public interface IWrongTopicActivityDataCallBackListener {
    void onNotMoreData();

    void onDataCallBack(List<WrongTopicBean.DataBean.ListBean> wrongTopicList);
}
