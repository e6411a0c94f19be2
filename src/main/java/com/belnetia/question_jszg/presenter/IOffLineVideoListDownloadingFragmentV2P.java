/*
 * Requests video data by four int ids (classroom, course, chapter and item) and takes one chapter
 * list entry for download, with no Context.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.CourseDetailsBean;

public interface IOffLineVideoListDownloadingFragmentV2P extends IBaseV2P {
    void onRequestData(int classroomId, int courseId,int chapterId, int itemId, Context context);
    void onDownVideoData(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean);
}
