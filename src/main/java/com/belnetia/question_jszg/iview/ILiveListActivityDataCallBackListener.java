/*
 * Callback contract delivering subject entries and live entries as separate lists, plus one
 * payload-free notification.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.LiveListBean;
import com.belnetia.question_jszg.bean.SubjectBean;

import java.util.List;

public interface ILiveListActivityDataCallBackListener {
    void onGetSubjectDataCallBack(List<SubjectBean.DataBean> list);

    void onDataCallBack(List<LiveListBean.DataBean.ListBean> list);

    void onNotMoreData();
}
