/*
 * Declares two void operations: one keyed by four int ids, one taking a single nested
 * CourseDetailsBean list item.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.presenter.IDownloadVideoActivityM2P;

public interface IDownloadVideoActivityModel {

     void onRequestData(IDownloadVideoActivityM2P iDownLoadVideoActivityM2P, int classroomId, int courseId,
                        int chapterId,int id,Context context);


     /**
      * Takes only the list item bean and no Context, unlike onRequestData.
      */
     void onDownVideoData(IDownloadVideoActivityM2P iDownLoadVideoActivityM2P, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean);
}
