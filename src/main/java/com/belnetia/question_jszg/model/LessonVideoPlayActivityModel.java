/*
 * Requests the video data for one chapter item and passes the parsed VideoBean to the view's
 * renderVideoUrl. The item is identified by classroom, course, chapter and item ids. The call goes
 * to the same course/chapter endpoint with the same parameters as
 * LessonSheetActivityModel.onRequestData, but the result goes straight to an ILessonPlayVideoView.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.VideoBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ILessonPlayVideoView;

public class LessonVideoPlayActivityModel {

    /**
     * All four ids are sent as query parameters, and the whole VideoBean is rendered, not a single
     * url field.
     */
    public void getVideourl(ILessonPlayVideoView m2P, int classroom_id, int course_id, int chapter_id, int item_id, Context context) {
        String url = "https://api.lesson-app.example/mv1/course/chapter";
        OkGo.<String>get(url)
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroom_id)
                .params("course_id", course_id)
                .params("chapter_id", chapter_id)
                .params("item_id", item_id)
                .execute(new JsonDataCallBack(context) {

                    @Override
                    public void onDataSuccess(String body) {
                        Gson gson = new Gson();
                        try {
                            VideoBean bean = gson.fromJson(body, VideoBean.class);
                            m2P.renderVideoUrl(bean);
                        } catch (Exception e) {
                            // On a parse failure the exception is logged and renderVideoUrl is not
                            // called.
                            Log.e("LessonVideoPlayActivityModel", "Failed to parse video url response", e);
                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }
}
