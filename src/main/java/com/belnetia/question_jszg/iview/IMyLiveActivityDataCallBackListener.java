/*
 * Declares callbacks that deliver a list of live entries, a single live URL data object, or a
 * signal with no payload.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.LiveUrlBean;
import com.belnetia.question_jszg.bean.MyLiveBean;

import java.util.List;

public interface IMyLiveActivityDataCallBackListener {
    void onNotMoreData();

    void onDataCallBack(List<MyLiveBean.DataBean.ListBean> liveList);

    void onGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean liveUrl);
}
