/*
 * Fetches the user's learning records as GET requests. onRequestData pulls one page of the
 * learn-list, and onLearningTotalData pulls the summary totals. Both parse the body with Gson and
 * report to the same ILearningTimeActivityM2P presenter through separate callbacks, so pages and
 * totals reach it in whatever order the responses arrive.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.LearningTimeBean;
import com.belnetia.question_jszg.bean.LearningTotalBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ILearningTimeActivityM2P;

public class LearningTimeActivityModel implements ILearningTimeActivityModel {

    @Override
    public void onRequestData(ILearningTimeActivityM2P m2P, int page, Context context) {
        String url = "https://api.lesson-app.example/mv1/user/learn-list";
        // The tag is the calling class's simple name, so every request made from one screen shares
        // a tag and OkGo can cancel them together by that tag.
        OkGo.<String>get(url)
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .execute(new JsonDataCallBack(context) {

                    @Override
                    public void onDataSuccess(String body) {
                        try {
                            Gson gson = new Gson();
                            LearningTimeBean bean = gson.fromJson(body, LearningTimeBean.class);
                            // The page's items are delivered before the end-of-data check, so the
                            // last page still reaches the presenter.
                            m2P.onM2PDataCallBack(bean.getData().getList());
                            // Paging ends once the requested page reaches the server's page count.
                            // For example, page 3 with a pageCount of 3 delivers its items and
                            // then signals no more data, while page 2 would not.
                            if (page >= bean.getData().getPagination().getPageCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception while parsing or reading the nested data or pagination
                            // also signals no more data. The list callback may already have run if
                            // only the pagination read failed.
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }

    @Override
    public void onLearningTotalData(ILearningTimeActivityM2P m2P, Context context) {
        String url = "https://api.lesson-app.example/mv1/user/learn-total";
        OkGo.<String>get(url)
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {

                    @Override
                    public void onDataSuccess(String body) {
                        try {
                            Gson gson = new Gson();
                            LearningTotalBean bean = gson.fromJson(body, LearningTotalBean.class);
                            // Only the data section of the totals response is forwarded; if
                            // parsing throws, no presenter callback follows.
                            m2P.onM2PLearningTotalDataCallBack(bean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }
}
