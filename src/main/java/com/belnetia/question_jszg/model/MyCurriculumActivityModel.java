/*
 * Loads the user's curriculum list, optionally filtered by subject, and the subject list, sending
 * both to IMyCurriculumActivityM2P. The list request asks for up to 999 items per page and signals
 * the end on the last page or on any parse failure. The subject request passes the parsed data on
 * and drops failures silently.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.belnetia.question_jszg.bean.MyCurriculumBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IMyCurriculumActivityM2P;

/**
 * 我的课程的列表
 */

public class MyCurriculumActivityModel implements IMyCurriculumActivityModel {
    @Override
    public void onMyCurriculumData(final IMyCurriculumActivityM2P m2P, final int page, String subjectId, String status, Context context) {
        // The request is built in steps so that subject_id can be added only when one is given.
        GetRequest getRequest = OkGo.<String>get("https://api.learning-app.example/mv1/user/class-room")
                .tag(context.getClass().getSimpleName());
        // A null subjectId leaves subject_id out of the query entirely.
        if (subjectId != null) {
            getRequest.params("subject_id", subjectId);
        }
        // params adds to the same request object, so page, limit and status join any subject_id
        // added above.
        getRequest.params("page", page)
                .params("limit", 999)
                .params("status", status)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            MyCurriculumBean bean = gson.fromJson(json, MyCurriculumBean.class);
                            m2P.onM2PMyCurriculumDataCallBack(bean.getData().getList());
                            if (page >= bean.getData().getPagination().getPageCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                            // A failure ends paging for the presenter too, though it gets no list.
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                    }
                });

    }

    @Override
    public void onGetSubjectData(final IMyCurriculumActivityM2P m2P, Context context) {
        // Same subject endpoint and bean as MainActivityModel.onRequestData.
        OkGo.<String>get("https://api.learning-app.example/mv1/subject")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            SubjectBean bean = gson.fromJson(json, SubjectBean.class);
                            m2P.onM2PGetSubjectDataCallBack(bean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String msg) {

                    }
                });
    }
}
