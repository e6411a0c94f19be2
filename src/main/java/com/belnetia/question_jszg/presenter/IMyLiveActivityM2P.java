/*
 * Delivers pages of the user's live sessions, a LiveUrlBean data object holding the play address,
 * and the end-of-paging signal.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.LiveUrlBean;
import com.belnetia.question_jszg.bean.MyLiveBean;

import java.util.List;

public interface IMyLiveActivityM2P {
    //加载成功
    void onM2PDataCallBack(List<MyLiveBean.DataBean.ListBean> list);
    //播放地址
    void  onM2PGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean data);
    //暂无更多数据了
    void onM2PNotMoreData();
}
