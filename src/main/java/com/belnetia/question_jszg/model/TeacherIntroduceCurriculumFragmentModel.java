/*
 * Loads one page of a teacher's curriculum list from the class-room endpoint, passes the parsed
 * list to the presenter, and signals the last page once the requested page reaches the reported
 * page count. Parse failures and network errors produce no callback.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.CurriculumBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ITeacherIntroduceCurriculumFragmentM2P;

public class TeacherIntroduceCurriculumFragmentModel implements ITeacherIntroduceCurriculumFragmentModel {

    @Override
    public void onRequestData(ITeacherIntroduceCurriculumFragmentM2P m2P, final int page, int type, String teacherId, Context context) {


        OkGo.<String>get("https://api.learning-platform.example/mv1/class-room")
                .tag(context.getClass().getSimpleName())
                .params("page",page)
                .params("teacher_id",teacherId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String stringData) {
                        Gson gson = new Gson();
                        try {
                            CurriculumBean curriculumBean = gson.fromJson(stringData, CurriculumBean.class);
                            m2P.onM2PDataCallBack(curriculumBean.getData().getList());
                            // The list is delivered before the end check, so the final page is
                            // still shown; page 3 with a page count of 3 sends the list and then
                            // onM2PNotMoreData, while page 2 of 3 leaves paging open.
                            if(page >= curriculumBean.getData().getPagination().getPageCount()){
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
