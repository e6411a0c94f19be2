/*
 * Declares callbacks that deliver a list of live list items or a signal with no payload.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.LiveListBean;

import java.util.List;

public interface ITeacherIntroduceLiveFragmentDataCallBackListener {
    void onNotMoreData();

    void onDataCallBack(List<LiveListBean.DataBean.ListBean> liveList);
}
