/*
 * Callback contract passing a list of live entries, plus two payload-free notifications.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.LiveListBean;

import java.util.List;

public interface ILiveFragmentDataCallBackListener {
    void onDataCallBack(List<LiveListBean.DataBean.ListBean> list);

    void onDataError();

    void onNotMoreData();
}
