/*
 * Declares five methods. Three each receive a single DataBean, from CourseDetailsBean,
 * LastWatchVideoBean or PartCourseDetailsBean. One receives an int status, and
 * onM2PAddCartDataCallBack takes nothing.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.LastWatchVideoBean;
import com.belnetia.question_jszg.bean.PartCourseDetailsBean;

public interface ICourseDetailsActivityM2P {
    void onM2PDataCallBack(CourseDetailsBean.DataBean data);
    void onM2PAddCartDataCallBack();
    void onM2PBuyStatusDataCallBack(int status);
    void onM2PLastWatchVideoDataCallBack(LastWatchVideoBean.DataBean data);
    void onM2PPartDataCallBack(PartCourseDetailsBean.DataBean data);
}
