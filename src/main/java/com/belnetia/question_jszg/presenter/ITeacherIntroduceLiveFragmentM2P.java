/*
 * Delivers LiveListBean.DataBean.ListBean items as a list, or onM2PNotMoreData, which passes
 * nothing.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.LiveListBean;

import java.util.List;

public interface ITeacherIntroduceLiveFragmentM2P {
    void onM2PDataCallBack(List<LiveListBean.DataBean.ListBean> data);

    void onM2PNotMoreData();
}
