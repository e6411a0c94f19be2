/*
 * Passes one page of the user's course list, or signals that no further pages remain.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.MyCurriculumBean;

import java.util.List;

public interface IMyCoursesPlanFragmentM2P {
    //加载成功
    void onM2PDataCallBack(List<MyCurriculumBean.DataBean.ListBean> list);
    //暂无更多数据了
    void onM2PNotMoreData();
}
