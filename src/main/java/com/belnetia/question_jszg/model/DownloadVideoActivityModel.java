/*
 * Fetches a chapter item's video data for a download screen and starts a background video download
 * with OkDownload. onRequestData sends its result to the IDownloadVideoActivityM2P presenter.
 * onDownVideoData hands the download to OkDownload with a logging listener and returns at once.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.VideoBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IDownloadVideoActivityM2P;
import com.belnetia.question_jszg.utils.LogDownloadListener;

import java.io.File;

public class DownloadVideoActivityModel implements IDownloadVideoActivityModel{

    @Override
    public void onRequestData(final IDownloadVideoActivityM2P m2P, int classroomId, int courseId, int
            chapterId, int id, Context context) {
        OkGo.<String>get("https://api.lesson.example/mv1/course/chapter")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroomId)
                .params("course_id", courseId)
                .params("chapter_id", chapterId)
                .params("item_id", id)
                .execute(new JsonDataCallBack(context){

                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            VideoBean videoBean = gson.fromJson(data, VideoBean.class);
                            // Parse failures and presenter exceptions are swallowed, so no error
                            // reaches the presenter.
                            m2P.onM2PDataCallBack(videoBean);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    @Override
    public void onDownVideoData(IDownloadVideoActivityM2P m2P, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean) {
        GetRequest<File> request = OkGo.<File>get(listBean.getUrl());
        // The task tag and the file name are built from the same classroom id, item id and name,
        // with .mp4 added to the file name. save() stores the task, with the list item attached
        // through extra1, before start() runs it.
        OkDownload.request(listBean.getClassroom_id()+listBean.getId()+listBean.getName(), request)
                .fileName(listBean.getClassroom_id()+listBean.getId()+listBean.getName()+".mp4")
                .extra1(listBean)
                .save()
                .register(new LogDownloadListener())
                .start();
    }

}
