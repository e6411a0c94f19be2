/*
 * Callback contract passing a list of course list entries, plus one payload-free notification.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.CourseListBean;

import java.util.List;

public interface ICourseListFragmentDataCallBackListener {
    void onDataCallBack(List<CourseListBean.DataBean.ListBean> list);

    void onNotMoreData();
}
