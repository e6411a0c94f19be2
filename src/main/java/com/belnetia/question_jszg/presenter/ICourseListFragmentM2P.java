/*
 * Declares a method receiving a List of CourseListBean entries and a parameterless onNotMoreData.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.CourseListBean;

import java.util.List;

public interface ICourseListFragmentM2P {
    void onM2PDataCallBack(List<CourseListBean.DataBean.ListBean> list);
    void onNotMoreData();
}
