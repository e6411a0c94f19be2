/*
 * Callback contract delivering teacher entries and follow status entries as separate lists, plus
 * one payload-free notification.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.CourseTeacherBean;
import com.belnetia.question_jszg.bean.FollowStatusBean;

import java.util.List;

public interface ICourseTeacherFragmentDataCallBackListener {
    void onDataCallBack(List<CourseTeacherBean.DataBean> list);

    void onFollowStatusDataCallBack(List<FollowStatusBean.DataBean> list);

    void onFollowTeacherDataCallBack();
}
