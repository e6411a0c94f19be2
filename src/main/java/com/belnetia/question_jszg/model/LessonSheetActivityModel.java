package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.ChaptersBean;
import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.VideoBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ICurriculumVideoPlayingM2P;
import com.belnetia.question_jszg.presenter.ILessonSheetView;

import java.util.ArrayList;

public class LessonSheetActivityModel {
    public void getCourseChapter(ILessonSheetView m2P, int classroom_id, int course_id, Context context) {
        String url = "https://api.lesson-app.example/mv1/course";
        OkGo.<String>get(url)
                .tag(context.getClass().getSimpleName())
                .params("course_id", course_id)
                .params("classroom_id", classroom_id)
                .execute(new JsonDataCallBack(context) {

                    @Override
                    public void onDataSuccess(String body) {
                        Gson gson = new Gson();
                        try {
                            ChaptersBean bean = gson.fromJson(body, ChaptersBean.class);
                            ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> list = new ArrayList<>();
                            for (int i = 0; i < bean.getData().getChapter().size(); i++) {
                                ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> list1 = new ArrayList<>();
                                CourseDetailsBean.DataBean.CourseBean.ChapterBean bean1 = new CourseDetailsBean.DataBean.CourseBean.ChapterBean();
                                bean1.setCourse_id(bean.getData().getChapter().get(i).getCourse_id());
                                bean1.setCourse_img(bean.getData().getChapter().get(i).getCourse_img());
                                bean1.setCourse_name(bean.getData().getChapter().get(i).getCourse_name());
                                bean1.setCreated_at(bean.getData().getChapter().get(i).getCreated_at());
                                bean1.setId(String.valueOf(bean.getData().getChapter().get(i).getId()));
                                bean1.setName(bean.getData().getChapter().get(i).getName());
                                bean1.setParent_id(bean.getData().getChapter().get(i).getParent_id());
                                for (int j = 0; j < bean.getData().getChapter().get(i).getList().size(); j++) {
                                    CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean2 = new CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean();
                                    bean2.setCourse_id(String.valueOf(bean.getData().getChapter().get(i).getList().get(j).getCourse_id()));
                                    bean2.setCourse_img(bean.getData().getChapter().get(i).getList().get(j).getCourse_img());
                                    bean2.setCourse_name(bean.getData().getChapter().get(i).getList().get(j).getCourse_name());
                                    bean2.setCreated_at(bean.getData().getChapter().get(i).getList().get(j).getCreated_at());
                                    bean2.setId(String.valueOf(bean.getData().getChapter().get(i).getList().get(j).getId()));
                                    bean2.setIs_free(String.valueOf(bean.getData().getChapter().get(i).getList().get(j).getIs_free()));
                                    bean2.setName(bean.getData().getChapter().get(i).getList().get(j).getName());
                                    bean2.setParent_id(String.valueOf(bean.getData().getChapter().get(i).getList().get(j).getParent_id()));
                                    list1.add(bean2);
                                    bean1.setList(list1);
                                }
                                list.add(bean1);
                            }
                            m2P.renderChapterData(list);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }

    public void onRequestData(ICurriculumVideoPlayingM2P m2P, int classroom_id, int course_id
            , int chapter_id, int item_id, Context context, boolean isClickAdapter) {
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
                            m2P.onM2PDataCallBack(bean, isClickAdapter);
                        } catch (Exception e) {
                            m2P.onM2PDataError(body);
                        }
                    }

                    @Override
                    public void onDataError(String body) {
                        m2P.onM2PDataError(body);
                    }
                });
    }

}
