/*
 * Loads the user's course list page by page, and the chapter tree of one course, passing results
 * to IMineCourseActivityM2P. The course list reports each page, then signals the end once the
 * requested page reaches the response's page count. Chapter data arrives as ChaptersBean and is
 * copied field by field into CourseDetailsBean chapter and item beans, with numeric ids turned
 * into strings, before the presenter gets the list. Parse failures in either request are swallowed
 * with no callback and no log.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.ChaptersBean;
import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.MyCurriculumBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IMineCourseActivityM2P;

import java.util.ArrayList;

/**
 * 我的课程列表
 */

public class MineCourseActivityModel implements IMineCourseActivityModel {
    @Override
    public void onRequestData(final IMineCourseActivityM2P m2P, final int page, String status, Context context) {
        // Only page and status are sent, unlike MyCoursesPlanFragmentModel, which also sends limit
        // 999 to the same path.
        OkGo.<String>get("https://api.learning-app.example/mv1/user/class-room")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("status", status)

                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            MyCurriculumBean bean = gson.fromJson(json, MyCurriculumBean.class);
                            m2P.onM2PDataCallBack(bean.getData().getList());
                            // The page is delivered first, then the end is signalled when page is
                            // at or past pageCount. With pageCount 3, page 3 or 4 signals the end
                            // and page 2 does not.
                            if (page >= bean.getData().getPagination().getPageCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                    }
                });
    }

    /**
     * 请求对应id的章节信息
     *
     * @param m2P
     * @param course_id
     * @param classrin
     * @param context
     */
    @Override
    public void onChapterData(final IMineCourseActivityM2P m2P, int courseId, int classroomId, Context context) {
        OkGo.<String>get("https://api.learning-app.example/mv1/course")
                .tag(context.getClass().getSimpleName())
                .params("course_id", courseId)
                .params("classroom_id", classroomId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            ChaptersBean bean = gson.fromJson(json, ChaptersBean.class);
                            // Output list in the CourseDetailsBean chapter shape, holding one
                            // entry per source chapter in the same order.
                            ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> chapterBeans = new ArrayList<>();
                            for (int i = 0; i < bean.getData().getChapter().size(); i++) {
                                ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> listBeans = new ArrayList<>();
                                CourseDetailsBean.DataBean.CourseBean.ChapterBean bean1 = new CourseDetailsBean.DataBean.CourseBean.ChapterBean();
                                bean1.setCourse_id(bean.getData().getChapter().get(i).getCourse_id());
                                bean1.setCourse_img(bean.getData().getChapter().get(i).getCourse_img());
                                bean1.setCourse_name(bean.getData().getChapter().get(i).getCourse_name());
                                bean1.setCreated_at(bean.getData().getChapter().get(i).getCreated_at());
                                // The id becomes a string here, so a numeric 12 becomes "12"; the
                                // other chapter fields above are copied as they are.
                                bean1.setId(String.valueOf(bean.getData().getChapter().get(i).getId()));
                                bean1.setName(bean.getData().getChapter().get(i).getName());
                                bean1.setParent_id(bean.getData().getChapter().get(i).getParent_id());
                                // The null check in the loop condition lets a chapter without an
                                // item list pass with zero iterations instead of throwing.
                                for (int k = 0; bean.getData().getChapter().get(i).getList() != null && k < bean.getData().getChapter().get(i).getList().size(); k++) {
                                    CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = new CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean();
                                    // Item course_id, id, is_free and parent_id are all turned
                                    // into strings with String.valueOf.
                                    listBean.setCourse_id(String.valueOf(bean.getData().getChapter().get(i).getList().get(k).getCourse_id()));
                                    listBean.setCourse_img(bean.getData().getChapter().get(i).getList().get(k).getCourse_img());
                                    listBean.setCourse_name(bean.getData().getChapter().get(i).getList().get(k).getCourse_name());
                                    listBean.setCreated_at(bean.getData().getChapter().get(i).getList().get(k).getCreated_at());
                                    listBean.setId(String.valueOf(bean.getData().getChapter().get(i).getList().get(k).getId()));
                                    listBean.setIs_free(String.valueOf(bean.getData().getChapter().get(i).getList().get(k).getIs_free()));
                                    listBean.setName(bean.getData().getChapter().get(i).getList().get(k).getName());
                                    listBean.setParent_id(String.valueOf(bean.getData().getChapter().get(i).getList().get(k).getParent_id()));
                                    listBeans.add(listBean);
                                    // setList runs on every item with the same list object, so
                                    // only a chapter with at least one item gets its list set;
                                    // otherwise bean1 keeps its default list.
                                    bean1.setList(listBeans);
                                }
                                chapterBeans.add(bean1);

                            }
                            // Called once with the whole converted list; any exception before this
                            // point means no call at all.
                            m2P.onM2PChapterDataCallBack(chapterBeans);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                    }
                });
    }
}
