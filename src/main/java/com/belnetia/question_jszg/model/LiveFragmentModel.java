/*
 * Loads one page of live classes for a subject and pushes it to an ILiveFragmentM2P presenter,
 * telling it when the last page has been reached. Parse failures and request errors both go to
 * onM2PDataError, so the presenter has a single failure path.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.LiveListBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ILiveFragmentM2P;

public class LiveFragmentModel implements ILiveFragmentModel {
    @Override
    public void onRequestData(ILiveFragmentM2P m2P, int page, int flag, String subjectId, Context context) {
        String url = "https://api.lesson-app.example/mv1/class-room/live";
        // Every call asks for live_order_by_type 1; page and subject_id come from the caller.
        OkGo.<String>get(url)
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("subject_id", subjectId)
                .params("live_order_by_type", 1)
                .execute(new JsonDataCallBack( context) {

                    @Override
                    public void onDataSuccess(String body) {
                        try {
                            LiveListBean bean = new Gson().fromJson(body, LiveListBean.class);
                            m2P.onM2PDataCallBack(bean.getData().getList());
                            // End of data assumes 10 items per page. With a totalCount of 25, page
                            // 2 gives 20 < 25 and more is expected, while page 3 gives 30 >= 25
                            // and paging stops.
                            if ((page) * 10 >= bean.getData().getPagination().getTotalCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                            // A body that fails to parse or lacks data or pagination is reported
                            // like a request error. The list callback may already have run if only
                            // the pagination read failed.
                            m2P.onM2PDataError();
                        }
                    }

                    @Override
                    public void onDataError(String body) {
                        m2P.onM2PDataError();
                    }
                });
    }

}
