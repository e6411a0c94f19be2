/*
 * Declares eleven methods that receive course, video, combo, record and last-watch data; two take
 * no arguments. onM2PDataCallBack is overloaded, so the argument's static type picks which one
 * runs.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.ComboDetailBean;
import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.LastWatchVideoBean;
import com.belnetia.question_jszg.bean.PartCourseDetailsBean;
import com.belnetia.question_jszg.bean.VideoBean;
import com.belnetia.question_jszg.bean.VideoRecordBean;

import java.util.List;

public interface ICurriculumVideoPlayingM2P {
    void onM2PDataCallBack(CourseDetailsBean.DataBean data);
    void onM2PNotVideoProgressData();
    void onM2PDataError(String errorMsg);
    /**
     * This overload is picked for a VideoBean argument and carries a boolean isTryPlay, whereas
     * the CourseDetailsBean overload above carries no flag.
     */
    void onM2PDataCallBack(VideoBean data,boolean isTryPlay);
    void onM2PVideoProgressDataCallBack(String data);
    void onM2PComboDataCallBack(ComboDetailBean data);
    void  onM2PAddCartDataCallBack();
    void onM2PBuyStatusDataCallBack(int status);
    void onM2PGetVideoRecordDataCallBack(List<VideoRecordBean.DataBean> data);
    void onM2PPartDataCallBack(PartCourseDetailsBean.DataBean data);
    void onM2PLastWatchVideoDataCallBack(LastWatchVideoBean.DataBean data);
}
