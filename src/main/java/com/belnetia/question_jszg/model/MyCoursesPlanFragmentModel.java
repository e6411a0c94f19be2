/*
 * Fetches the user's course plan list from the class-room endpoint, asking for up to 999 items per
 * page, and passes the list to IMyCoursesPlanFragmentM2P. It signals the end both on the last page
 * and on any parse failure.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.MyCurriculumBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IMyCoursesPlanFragmentM2P;

/**
 * 我的课程的课程表
 */

public class MyCoursesPlanFragmentModel implements IMyCoursesPlanFragmentModel {

    @Override
    public void onRequestData(final IMyCoursesPlanFragmentM2P m2P, final int page, String status, Context context) {
        OkGo.<String>get("https://api.learning-app.example/mv1/user/class-room")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("limit", 999)
                .params("status", status)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            MyCurriculumBean bean = gson.fromJson(json, MyCurriculumBean.class);
                            m2P.onM2PDataCallBack(bean.getData().getList());
                            // With pageCount 1 and page 1, the end is signalled right after the
                            // list.
                            if (page >= bean.getData().getPagination().getPageCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On a parse failure the end is still signalled, so the presenter gets
                            // a stop even without data.
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String msg) {

                    }
                });
    }
}
