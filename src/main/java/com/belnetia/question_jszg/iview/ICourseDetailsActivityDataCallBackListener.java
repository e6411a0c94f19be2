/*
 * Callback contract through which course details, part details, last-watched video data, a
 * purchase status int and a payload-free add-to-cart notification reach an implementer, each
 * through its own call.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.LastWatchVideoBean;
import com.belnetia.question_jszg.bean.PartCourseDetailsBean;

public interface ICourseDetailsActivityDataCallBackListener {
    void onDataCallBack(CourseDetailsBean.DataBean data);

    void onBuyStatusDataCallBack(int buyStatus);

    void onPartDataCallBack(PartCourseDetailsBean.DataBean data);

    void onAddCartDataCallBack();

    void onLastWatchVideoDataCallBack(LastWatchVideoBean.DataBean data);
}
