/*
 * Backs the topic record screen with three independent requests: a page of the user's exam log
 * filtered by subject and type, the list of exam types for a VIP flag, and the subject list. Each
 * parses its JSON with Gson and reports through its own presenter callback. The type and subject
 * results are not fed into the log request here; the caller passes subjectId and typeId itself.
 * Network errors and parse failures produce no callback in any of the three.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.TakeNotesBean;
import com.belnetia.question_jszg.bean.TypeListBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ITopicRecordActivityM2P;

public class TopicRecordActivityModel implements ITopicRecordActivityModel {

    @Override
    public void onRequestData(ITopicRecordActivityM2P m2P, int page, String subjectId, String typeId,Context context) {

        // The page sent here is the same value compared with the server's page count below, so the
        // caller's numbering must match the server's.
        OkGo.<String>get("https://api.learning-platform.example/mv1/user/log-exam")
                .tag(context.getClass().getSimpleName())
                .params("page",page)
                .params("subject_id",subjectId)
                .params("type_id",typeId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String stringData) {
                        Gson gson = new Gson();
                        try {
                            TakeNotesBean takeNotesBean = gson.fromJson(stringData, TakeNotesBean.class);
                            m2P.onM2PDataCallBack(takeNotesBean.getData().getList());
                            // When page reaches pageCount the list for that page is still
                            // delivered first, then onM2PNotMoreData stops further loading; page 4
                            // of 4 does both, page 3 of 4 only delivers.
                            if(page >= takeNotesBean.getData().getPagination().getPageCount()){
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

    @Override
    public void onGetTopicType(ITopicRecordActivityM2P m2P, int isVip, Context context) {

        // is_vip is sent as an int and the returned type list is passed on without filtering.
        OkGo.<String>get("https://api.learning-platform.example/mv1/exam/types")
                .tag(context.getClass().getSimpleName())
                .params("is_vip",isVip)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String stringData) {
                        Gson gson = new Gson();
                        try {
                            TypeListBean typeListBean = gson.fromJson(stringData, TypeListBean.class);
                            m2P.onM2PGetTopicTypeDataCallBack(typeListBean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String stingMsg) {

                    }
                });
    }

    @Override
    public void onGetSubjectData(ITopicRecordActivityM2P m2P, Context context) {

        // Same subject endpoint as the ranking model, but the result goes to
        // onM2PGetSubjectDataCallBack instead; a failed parse sends no callback.
        OkGo.<String>get("https://api.learning-platform.example/mv1/subject")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String stringData) {
                        Gson gson = new Gson();
                        try {
                            SubjectBean subjectBean = gson.fromJson(stringData, SubjectBean.class);
                            m2P.onM2PGetSubjectDataCallBack(subjectBean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String stingMsg) {

                    }
                });
    }
}
