/*
 * Carries pages of live list entries and their end-of-paging signal, plus the subject list in a
 * separate callback.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.LiveListBean;
import com.belnetia.question_jszg.bean.SubjectBean;

import java.util.List;

public interface ILiveListActivityM2P {
    //加载成功
    void onM2PDataCallBack(List<LiveListBean.DataBean.ListBean> list);
    /**
     * Subject entries arrive as the response's DataBean items.
     */
    void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> data);
    //暂无更多数据了
    void onM2PNotMoreData();
}
