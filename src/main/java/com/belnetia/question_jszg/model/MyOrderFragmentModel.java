/*
 * Fetches one page of the user's orders filtered by a status string, parses the JSON with Gson and
 * hands the list to the presenter, then signals the end of paging once the requested page reaches
 * the server's page count.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.OrderListBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IMyOrderFragmentM2P;

public class MyOrderFragmentModel implements IMyOrderFragmentModel {

    @Override
    public void onRequestData(final IMyOrderFragmentM2P presenter, final int page, String status, final Context context) {
        OkGo.<String>get("https://api.exam-app.example/mv1/user/order")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("status", status)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            // Parsing, the list and the page test share one try, so a malformed
                            // body or a null data or pagination object stops here with no
                            // presenter callback at all.
                            OrderListBean orderListBean = gson.fromJson(json, OrderListBean.class);
                            presenter.onM2PDataCallBack(orderListBean.getData().getList());
                            // Runs after the list is delivered: page 3 with pageCount 3 gives the
                            // list and then the no-more-data signal.
                            if (page >= orderListBean.getData().getPagination().getPageCount()) {
                                presenter.onM2PNotMoreData();
                            }

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });

    }
}
