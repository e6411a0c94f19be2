/*
 * Requests one page of classrooms for the course-list fragment and hands the page's items to
 * ICourseListFragmentM2P. Results are filtered by type and subject, and optionally by year. Each
 * request asks for 10 items. After each page, the server's page count decides whether the
 * presenter is told the list is exhausted.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.belnetia.question_jszg.bean.CourseListBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ICourseListFragmentM2P;

/**
 * Describe:课程界面的Model
 */

public class CourseListFragmentModel implements ICourseListFragmentModel {

    /**
     * 请求数据
     *
     * @param m2P     回调接口
     * @param context 上下文
     * @param page           页数
     * @param classroomType  课程类型
     * @param subjectId      学科 id
     * @param year           年份
     */
    @Override
    public void onRequestData(final ICourseListFragmentM2P m2P, final int page, int classroomType, int subjectId, int year, final Context context) {

        GetRequest<String> getRequest = OkGo.<String>get("https://api.course-app.example/mv1/class-room");
        // A year of 0 is treated as no filter, so the year parameter is omitted rather than sent.
        if (year != 0){
            getRequest.params("year", year);
        }
        getRequest.tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("classroom_type", classroomType)
                .params("subject_id", subjectId)
                .params("limit",10)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            CourseListBean courseListBean = gson.fromJson(s, CourseListBean.class);
                            m2P.onM2PDataCallBack(courseListBean.getData().getList());

                            final int pageCount = courseListBean.getData().getPagination().getPageCount();
                            // page >= pageCount triggers onNotMoreData after the items are
                            // delivered. For example, page 4 of 4 shows its items and then ends
                            // paging, and an empty result with pageCount 0 ends it on page 1. A
                            // parse error skips both callbacks.
                            if (page >= pageCount){
                                m2P.onNotMoreData();
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

}
