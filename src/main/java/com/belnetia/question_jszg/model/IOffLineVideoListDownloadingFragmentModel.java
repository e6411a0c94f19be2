/*
 * Declares two void operations with the same shapes as IDownloadVideoActivityModel: four int ids,
 * or one nested CourseDetailsBean list item.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.presenter.IOffLineVideoListDownloadingFragmentM2P;

public interface IOffLineVideoListDownloadingFragmentModel {

    void onRequestData(IOffLineVideoListDownloadingFragmentM2P iOffLineVideoListFragmentM2P, int classroomId, int courseId, int chapterId, int itemId, Context context);

    /**
     * Takes only the list item bean and no Context.
     */
    void onDownVideoData(IOffLineVideoListDownloadingFragmentM2P iOffLineVideoListFragmentM2P, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean);
}
