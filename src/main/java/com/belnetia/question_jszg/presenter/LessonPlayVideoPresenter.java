/*
 * Sends a video URL request with course, lesson and section ids and a progress value to a model.
 * The view goes straight to the model, so results skip this presenter, which has no teardown
 * method.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.model.LessonVideoPlayActivityModel;

public class LessonPlayVideoPresenter {
    private ILessonPlayVideoView videoView;
    LessonVideoPlayActivityModel model;

    public LessonPlayVideoPresenter(ILessonPlayVideoView view) {
        this.videoView = view;
        model = new LessonVideoPlayActivityModel();
    }

  public void getVideourl(int courseid, int mlessonid, int msectionid, int progress, Context mContext) {
        model.getVideourl(videoView, courseid,mlessonid,msectionid,progress,mContext);
  }
}
