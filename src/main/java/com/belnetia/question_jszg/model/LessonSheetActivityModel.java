/*
 * Serves the lesson sheet with two GET requests. getCourseChapter fetches a course's chapter tree
 * and rebuilds it into CourseDetailsBean chapter and lesson objects for the ILessonSheetView.
 * onRequestData fetches one chapter item's video data for an ICurriculumVideoPlayingM2P presenter.
 * The rebuild copies fields one by one from ChaptersBean into the CourseDetailsBean shape, passing
 * several ids and flags through String.valueOf. Both requests name a classroom and a course, and
 * the video request also names a chapter and an item.
 */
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
                            // The view takes CourseDetailsBean chapters, so the ChaptersBean
                            // response is copied into that type rather than passed through.
                            ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> list = new ArrayList<>();
                            for (int i = 0; i < bean.getData().getChapter().size(); i++) {
                                // A fresh lesson list for each chapter keeps one chapter's lessons
                                // out of the next.
                                ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> lessons = new ArrayList<>();
                                CourseDetailsBean.DataBean.CourseBean.ChapterBean chapter = new CourseDetailsBean.DataBean.CourseBean.ChapterBean();
                                chapter.setCourse_id(bean.getData().getChapter().get(i).getCourse_id());
                                chapter.setCourse_img(bean.getData().getChapter().get(i).getCourse_img());
                                chapter.setCourse_name(bean.getData().getChapter().get(i).getCourse_name());
                                chapter.setCreated_at(bean.getData().getChapter().get(i).getCreated_at());
                                // The chapter id goes through String.valueOf before setId, so the
                                // target bean holds it in string form; an id of 42 becomes "42".
                                chapter.setId(String.valueOf(bean.getData().getChapter().get(i).getId()));
                                chapter.setName(bean.getData().getChapter().get(i).getName());
                                chapter.setParent_id(bean.getData().getChapter().get(i).getParent_id());
                                for (int j = 0; j < bean.getData().getChapter().get(i).getList().size(); j++) {
                                    CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean lesson = new CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean();
                                    // The lesson's course_id and parent_id go through
                                    // String.valueOf, while the chapter's course_id and parent_id
                                    // above are copied as they are.
                                    lesson.setCourse_id(String.valueOf(bean.getData().getChapter().get(i).getList().get(j).getCourse_id()));
                                    lesson.setCourse_img(bean.getData().getChapter().get(i).getList().get(j).getCourse_img());
                                    lesson.setCourse_name(bean.getData().getChapter().get(i).getList().get(j).getCourse_name());
                                    lesson.setCreated_at(bean.getData().getChapter().get(i).getList().get(j).getCreated_at());
                                    lesson.setId(String.valueOf(bean.getData().getChapter().get(i).getList().get(j).getId()));
                                    // is_free is passed on in string form, like the ids.
                                    lesson.setIs_free(String.valueOf(bean.getData().getChapter().get(i).getList().get(j).getIs_free()));
                                    lesson.setName(bean.getData().getChapter().get(i).getList().get(j).getName());
                                    lesson.setParent_id(String.valueOf(bean.getData().getChapter().get(i).getList().get(j).getParent_id()));
                                    lessons.add(lesson);
                                    // setList runs inside the lesson loop and sets the same list
                                    // again after each addition, so the chapter ends up holding
                                    // all its lessons. For a chapter with no lessons, setList is
                                    // never called.
                                    chapter.setList(lessons);
                                }
                                // Chapters are appended in response order, so the view sees them
                                // in the order the server listed them.
                                list.add(chapter);
                            }
                            // The whole list is rendered once, after every chapter is built. An
                            // exception anywhere in the copy skips rendering entirely.
                            m2P.renderChapterData(list);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }

    /**
     * isClickAdapter is not sent to the server; it is handed back unchanged alongside the parsed
     * VideoBean.
     */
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
                            // A body that fails to parse is reported through the same error
                            // callback as a failed request, carrying the raw body.
                            m2P.onM2PDataError(body);
                        }
                    }

                    @Override
                    public void onDataError(String body) {
                        // Error responses reach the presenter with the raw body, the same path
                        // used for parse failures above.
                        m2P.onM2PDataError(body);
                    }
                });
    }

}
