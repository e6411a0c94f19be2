/*
 * Drives a filterable live class list that reports to one ILiveListActivityM2P presenter.
 * onGetSubjectData fetches the subjects to choose from. onRequestData fetches one page of live
 * classes for a subject id, optionally narrowed by is_free. The page request is held as a
 * GetRequest so the optional filter can be attached before the fixed parameters and execute.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.belnetia.question_jszg.bean.LiveListBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ILiveListActivityM2P;

public class LiveListActivityModel implements ILiveListActivityModel {

    @Override
    public void onRequestData(ILiveListActivityM2P m2P, int page, int isFree, String subjectId, Context context) {
        String url = "https://api.lesson-app.example/mv1/class-room/live";
        // Keeping the request in a variable lets the optional filter be added conditionally before
        // the shared parameters.
        GetRequest<String> getRequest = OkGo.<String>get(url)
                .tag(context.getClass().getSimpleName());
        // -1 means no free/paid filter
        if (isFree != -1) {
            getRequest.params("is_free", isFree);
        }
        // page, subject_id and live_order_by_type=1 are sent on every call, with or without the
        // is_free filter.
        getRequest.params("page", page)
                .params("subject_id", subjectId)
                .params("live_order_by_type", 1)
                .execute(new JsonDataCallBack(context) {


                    @Override
                    public void onDataSuccess(String body) {
                        try {
                            Gson gson = new Gson();
                            LiveListBean bean = gson.fromJson(body, LiveListBean.class);
                            m2P.onM2PDataCallBack(bean.getData().getList());
                            // Same 10-per-page end test as the fragment list. Page 1 with a
                            // totalCount of 10 gives 10 >= 10, so a single full page already
                            // signals no more data.
                            if (page * 10 >= bean.getData().getPagination().getTotalCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }

    @Override
    public void onGetSubjectData(ILiveListActivityM2P m2P, Context context) {
        // The subject request sends no parameters, only the caller's tag.
        String url = "https://api.lesson-app.example/mv1/subject";
        OkGo.<String>get(url)
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String body) {
                        Gson gson = new Gson();
                        try {
                            SubjectBean bean = gson.fromJson(body, SubjectBean.class);
                            // Only the data section of the subject response reaches the presenter;
                            // if parsing throws, no callback follows.
                            m2P.onM2PGetSubjectDataCallBack(bean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }
}
