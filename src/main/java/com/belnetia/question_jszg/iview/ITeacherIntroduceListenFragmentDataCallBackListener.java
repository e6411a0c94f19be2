/*
 * Declares callbacks that deliver a list of audition course ListBeanX entries or a signal with no
 * payload.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.AuditionCourseBean;

import java.util.List;

public interface ITeacherIntroduceListenFragmentDataCallBackListener {
    void onNotMoreData();

    void onDataCallBack(List<AuditionCourseBean.DataBean.ListBeanX> auditionCourseList);
}
