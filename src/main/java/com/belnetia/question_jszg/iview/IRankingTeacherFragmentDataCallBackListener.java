/*
 * Declares callbacks that deliver a list of ranking teacher items or a signal with no payload.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.RankingTeacherBean;

import java.util.List;

public interface IRankingTeacherFragmentDataCallBackListener {

    void onNotMoreData();

    void onDataCallBack(List<RankingTeacherBean.DataBean.ListBean> rankingTeacherList);
}
