/*
 * Fetches the course-center screen's data over HTTP with OkGo and hands the parsed results to the
 * presenter through the ICourseCenterActivityM2P callbacks. Each method builds a GET request
 * tagged with the calling context's simple class name and runs it asynchronously through a
 * JsonDataCallBack. In onDataSuccess, Gson converts the body into a bean before the presenter is
 * called. The two paged lists, classrooms and combos, send the same query parameters and use the
 * same end-of-list check. No state is kept between calls.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.belnetia.question_jszg.bean.ComboPackageBean;
import com.belnetia.question_jszg.bean.CurriculumBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.YearBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ICourseCenterActivityM2P;

/**
 * Describe:课程中心Activity的Model类
 */

public class CourseCenterActivityModel implements ICourseCenterActivityModel {
    /**
     * Delivers the subject list without returning anything: the result reaches the presenter only
     * through onM2PGetSubjectDataCallBack, once the request completes.
     */
    @Override
    public void onGetSubjectData(final ICourseCenterActivityM2P m2P, Context context) {
        // The tag groups this request with the others started from the same screen, so OkGo can
        // cancel them together by that tag.
        OkGo.<String>get("https://api.course-app.example/mv1/subject")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        // A malformed body makes fromJson throw. The exception is swallowed here
                        // and the presenter receives no callback.
                        try {
                            SubjectBean subjectBean = gson.fromJson(s, SubjectBean.class);
                            m2P.onM2PGetSubjectDataCallBack(subjectBean.getData());
                        } catch (Exception ignored) {
                        }
                    }

                    // Error responses are not forwarded, so the presenter is not notified when the
                    // request fails.
                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

    /**
     * 获取单课程的数据
     *
     * @param m2P            回调接口
     * @param page           页数
     * @param classroomType  课程类型
     * @param subjectId      学科 id
     * @param year           年份
     * @param context        上下文
     */
    @Override
    public void onCurriculumData(final ICourseCenterActivityM2P m2P, final int page, int classroomType, String subjectId, int year, final Context context) {
        GetRequest<String> getRequest = OkGo.<String>get("https://api.course-app.example/mv1/class-room");
        // A year of 0 means no year filter, and the parameter is left off entirely rather than
        // sent as 0. For example, year 0 sends only page, classroom_type and subject_id.
        if (year != 0){
            getRequest.params("year", year);
        }
        getRequest.tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("classroom_type", classroomType)
                .params("subject_id", subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            CurriculumBean curriculumBean = gson.fromJson(s, CurriculumBean.class);
                            // The page's list is delivered before the end-of-list check, so the
                            // last page is still shown.
                            m2P.onM2PCurriculumDataCallBack(curriculumBean.getData().getList());

                            final int pageCount = curriculumBean.getData().getPagination().getPageCount();
                            // When the requested page reaches the server's page count, the
                            // presenter is told there is no more data. For example, page 3 with
                            // pageCount 3 delivers its list and then signals the end, while page 2
                            // of 3 does not. An empty result with pageCount 0 also triggers it on
                            // page 1.
                            if (page >= pageCount){
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

    /**
     * Follows the same flow as onCurriculumData against the combo endpoint: identical parameters,
     * year omitted when 0, and the list handed to renderCombopackge, followed by the end-of-list
     * signal once page >= pageCount.
     */
    public void onComboPackgeData(final ICourseCenterActivityM2P m2P, final int page, int classroomType, String subjectId, int year, final Context context) {
        GetRequest<String> getRequest = OkGo.<String>get("https://api.course-app.example/mv1/combo");
        if (year != 0){
            getRequest.params("year", year);
        }
        getRequest.tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("classroom_type", classroomType)
                .params("subject_id", subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            ComboPackageBean comboPackageBean = gson.fromJson(s, ComboPackageBean.class);
                            m2P.renderCombopackge(comboPackageBean.getData().getList());

                            final int pageCount = comboPackageBean.getData().getPagination().getPageCount();
                            if (page >= pageCount){
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }


    /**
     * 获取年份的数据
     *
     * @param m2P       回调接口
     * @param subjectId 学科id
     * @param context   上下文
     */
    @Override
    public void onGetYearData(final ICourseCenterActivityM2P m2P, int subjectId, final Context context) {
        // Years are requested per subject. The parsed list goes to onM2PYearDataCallBack, and
        // parse failures are swallowed as in the other handlers.
        OkGo.<String>get("https://api.course-app.example/mv1/class-room/years")
                .tag(context.getClass().getSimpleName())
                .params("subject_id", subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            YearBean yearBean = gson.fromJson(s, YearBean.class);
                            m2P.onM2PYearDataCallBack(yearBean.getData());

                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

}
