/*
 * Loads one page of a teacher's audition courses, sending page, teacher_id and an extend value of
 * course, and reports the parsed list plus an end-of-list signal to the presenter. A parse failure
 * or network error produces no callback.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.AuditionCourseBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ITeacherIntroduceListenFragmentM2P;

public class TeacherIntroduceListenFragmentModel implements ITeacherIntroduceListenFragmentModel {
    @Override
    public void onRequestData(ITeacherIntroduceListenFragmentM2P m2P, int page, String teacherId, Context context) {

        OkGo.<String>get("https://api.learning-platform.example/mv1/class-room/audition")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("teacher_id", teacherId)
                .params("extend", "course")
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String stringData) {
                        Gson gson = new Gson();
                        try {
                            AuditionCourseBean auditionCourseBean = gson.fromJson(stringData, AuditionCourseBean.class);
                            m2P.onM2PDataCallBack(auditionCourseBean.getData().getList());
                            // The page is compared with the server's page count, so page 1 of 1
                            // both delivers its items and ends paging, and a page count of 0 ends
                            // paging on the first page.
                            if(page>=auditionCourseBean.getData().getPagination().getPageCount()){
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String stingMsg) {

                    }
                });
    }
}
