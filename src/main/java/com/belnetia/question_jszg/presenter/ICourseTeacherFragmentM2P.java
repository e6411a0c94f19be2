/*
 * Declares two methods receiving lists of CourseTeacherBean and FollowStatusBean data, and
 * onM2PFollowTeacherDataCallBack, which takes no arguments.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.CourseTeacherBean;
import com.belnetia.question_jszg.bean.FollowStatusBean;

import java.util.List;

public interface ICourseTeacherFragmentM2P {
    void onM2PDataCallBack(List<CourseTeacherBean.DataBean> list);
    void onM2PFollowStatusDataCallBack(List<FollowStatusBean.DataBean> list);
    void onM2PFollowTeacherDataCallBack();
}
