/*
 * Delivers RankingTeacherBean.DataBean.ListBean items, or onM2PNotMoreData, which passes no data.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.RankingTeacherBean;

import java.util.List;

public interface IRankingTeacherFragmentM2P {
    void onM2PDataCallBack(List<RankingTeacherBean.DataBean.ListBean> data);

    void onM2PNotMoreData();
}
