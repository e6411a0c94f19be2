/*
 * Reports a page of live list entries, a load failure, or that no further pages exist.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.LiveListBean;

import java.util.List;

public interface ILiveFragmentM2P {
    //加载成功
    void onM2PDataCallBack(List<LiveListBean.DataBean.ListBean> list);

    //加载失败
    void onM2PDataError();
    //暂无更多数据了
    void onM2PNotMoreData();
}
