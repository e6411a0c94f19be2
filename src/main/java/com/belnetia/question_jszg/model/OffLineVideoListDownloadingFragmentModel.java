/*
 * Handles two unrelated jobs for offline video. A GET loads one course chapter item by classroom,
 * course, chapter and item id and passes the parsed VideoBean to the presenter. The other method
 * starts a background file download for a chapter list entry through OkDownload. Progress from
 * that download goes to a LogDownloadListener registered on the task.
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
import com.belnetia.question_jszg.presenter.IOffLineVideoListDownloadingFragmentM2P;
import com.belnetia.question_jszg.utils.LogDownloadListener;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OffLineVideoListDownloadingFragmentModel implements IOffLineVideoListDownloadingFragmentModel {


    @Override
    public void onRequestData(final IOffLineVideoListDownloadingFragmentM2P presenter, int classroomId, int courseId, int chapterId, int itemId, final Context context) {
        OkGo.<String>get("https://api.exam-app.example/mv1/course/chapter")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroomId)
                .params("course_id", courseId)
                .params("chapter_id", chapterId)
                .params("item_id", itemId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            // The whole parsed bean is handed over rather than its data part; a
                            // body that fails to parse is caught and gives no callback.
                            VideoBean videoBean = gson.fromJson(json, VideoBean.class);
                            presenter.onM2PDataCallBack(videoBean);

                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });

    }

    @Override
    public void onDownVideoData(final IOffLineVideoListDownloadingFragmentM2P presenter, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean) {
        // The 120-second read, write and connect timeouts go into a client set on the shared OkGo
        // instance. Requests sent through OkGo after this call use that client too, not only this
        // download.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(120000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(120000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(120000, TimeUnit.MILLISECONDS);
        OkGo.getInstance().setOkHttpClient(builder.build());
        GetRequest<File> request = OkGo.<File>get(bean.getUrl());
        // The same concatenation of classroom_id, id and name serves as the task tag and, with
        // .mp4 appended, as the file name. save() stores the task record with the bean as extra1
        // before start() begins the transfer.
        OkDownload.request(bean.getClassroom_id() + bean.getId() + bean.getName(), request)
                .fileName(bean.getClassroom_id() + bean.getId() + bean.getName() + ".mp4")
                .extra1(bean)
                .save()
                .register(new LogDownloadListener())
                .start();
    }
}
