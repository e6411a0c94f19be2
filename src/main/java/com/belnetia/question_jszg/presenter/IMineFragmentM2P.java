/*
 * Profile tab results: the whole UserBean, recent learning records, learning totals, and int
 * results for signing in and for sign-in status.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.LearningRecordBean;
import com.belnetia.question_jszg.bean.LearningTotalBean;
import com.belnetia.question_jszg.bean.UserBean;

import java.util.List;

public interface IMineFragmentM2P {
    //加载成功
    void onM2PDataCallBack(UserBean data);

    void onM2PLearningRecordDataCallBack(List<LearningRecordBean.DataBean.ListBean> list);

    void onM2PLearningTotalDataCallBack(LearningTotalBean.DataBean data);

    /**
     * The sign-in result and the sign-in status below both arrive as a bare int.
     */
    void onM2PSignInDataCallBack(int data);

    void onM2PGetSignInStatusDataCallBack(int data);
}
