package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.presenter.IOffLineVideoListDownloadingFragmentM2P;

public interface IOffLineVideoListDownloadingFragmentModel {

    void onRequestData(IOffLineVideoListDownloadingFragmentM2P iOffLineVideoListFragmentM2P, int curriculumId, int chapters_id, int videoId, int userId, Context context);

    /**
     * Takes one chapter list entry and no Context, the same shape as
     * IDownloadVideoActivityModel.onDownVideoData.
     */
    void onDownVideoData(IOffLineVideoListDownloadingFragmentM2P iOffLineVideoListFragmentM2P, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean);
}
