/*
 * Callback contract for a mine fragment: a whole UserBean, a learning total bean, a learning
 * record list, and two int statuses delivered through separate methods.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.LearningRecordBean;
import com.belnetia.question_jszg.bean.LearningTotalBean;
import com.belnetia.question_jszg.bean.UserBean;

import java.util.List;

public interface IMineFragmentDataCallBackListener {
    void onDataCallBack(UserBean userBean);

    void onLearningTotalDataCallBack(LearningTotalBean.DataBean dataBean);

    void onLearningRecordDataCallBack(List<LearningRecordBean.DataBean.ListBean> list);

    void onGetSignInStatusDataCallBack(int status);

    void onSignInDataCallBack(int status);
}
