/*
 * Loads the user's plans page by page for a given date and deletes plans in a batch, reporting
 * both results through IStewardActivityM2P.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.PlanBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IStewardActivityM2P;

public class StewardActivityModel implements IStewardActivityModel {
    @Override
    public void onRequestData(final IStewardActivityM2P m2P, final int page, String date, Context context) {
        // page and date are forwarded as query parameters exactly as given.
        OkGo.<String>get("https://api.questionbank.example/mv1/user-plan").tag(context.getClass().getSimpleName())
                .params("page",page)
                .params("date",date)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String result) {
                        try {
                            PlanBean item=new Gson().fromJson(result,PlanBean.class);
                            m2P.onM2PDataCallBack(item.getData().getList());
                            // Once page reaches pageCount, for example page 2 of 2, the list is
                            // delivered first and onNotMoreData follows.
                            if(page>=item.getData().getPagination().getPageCount()){
                                m2P.onNotMoreData();
                            }
                        }catch (Exception e){
                            // A parse failure sends the same onNotMoreData signal as the last
                            // page, but without any list.
                            m2P.onNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String msg) {

                    }
                });
    }

    @Override
    public void onDeletePlanData(final IStewardActivityM2P m2P, String planIds, Context context) {
        // planIds goes out as a single plan_ids query parameter on a GET; how several ids are
        // joined into that string is left to the caller.
        OkGo.<String>get("https://api.questionbank.example/mv1/user-plan/batch-delete").tag(context.getClass().getSimpleName())
                .params("plan_ids",planIds).execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String result) {
                // The response body is not inspected; any success callback counts as a completed
                // delete.
                m2P.onM2PDeletePlanDataCallBack();
            }

            @Override
            public void onDataError(String msg) {

            }
        });
    }
}
