/*
 * Callback contract for video playback: video data with a status flag, course and part details,
 * purchase status, progress as a string, combo details, last-watched video and video records each
 * arrive through their own method, alongside an error string and payload-free notifications.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.ComboDetailBean;
import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.LastWatchVideoBean;
import com.belnetia.question_jszg.bean.PartCourseDetailsBean;
import com.belnetia.question_jszg.bean.VideoBean;
import com.belnetia.question_jszg.bean.VideoRecordBean;

import java.util.List;

public interface ICurriculumVideoPlayingDataCallBackListener {
    void onDataCallBack(VideoBean bean,boolean status);

    void onDataError(String error);

    void onDataCallBack(CourseDetailsBean.DataBean data);

    void onBuyStatusDataCallBack(int buyStatus);

    void onPartDataCallBack(PartCourseDetailsBean.DataBean data);

    void onAddCartDataCallBack();

    void onVideoProgressDataCallBack(String videoProgress);

    void onComboDataCallBack(ComboDetailBean comboDetailBean);

    /**
     * Takes the same ComboDetailBean type as onComboDataCallBack, so only the method invoked tells
     * the two deliveries apart.
     */
    void onComboDataNewCallBack(ComboDetailBean comboDetailBean);

    void onLastWatchVideoDataCallBack(LastWatchVideoBean.DataBean data);

    void onGetVideoRecordDataCallBack(List<VideoRecordBean.DataBean> list);

    void onNotVideoProgressData();
}
