/*
 * Declares a request keyed by four int ids plus a Context, and onDownVideoData, which takes one
 * chapter list entry and no Context.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.CourseDetailsBean;

public interface IDownloadVideoActivityV2P extends IBaseV2P {
    void onRequestData(int classroomId, int courseId, int chapterId, int id,  Context context);
    void onDownVideoData(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean);
}
