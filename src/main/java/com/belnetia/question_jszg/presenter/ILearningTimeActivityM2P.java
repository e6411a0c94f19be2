/*
 * Learning-time results arrive through three callbacks: a page of list entries, one totals object,
 * and an end-of-paging signal.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.LearningTimeBean;
import com.belnetia.question_jszg.bean.LearningTotalBean;

import java.util.List;

public interface ILearningTimeActivityM2P {
    //加载成功
    void onM2PDataCallBack(List<LearningTimeBean.DataBean.ListBean> list);

    /**
     * Receives only the inner DataBean of the totals response, not the whole bean.
     */
    void onM2PLearningTotalDataCallBack(LearningTotalBean.DataBean data);

    //暂无更多数据了
    void onM2PNotMoreData();
}
