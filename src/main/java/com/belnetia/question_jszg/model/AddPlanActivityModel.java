/*
 * Model-layer implementation that sends plan requests through OkGo and reports back to the
 * presenter through IAddPlanActivityM2P. One request posts a new plan's date, time, remark and
 * extra type and id; the other fetches a single plan by its id and parses it with Gson. Each
 * request is tagged with the calling context's class simple name, so OkGo can cancel all of a
 * screen's requests by that tag. Results arrive asynchronously in JsonDataCallBack's
 * onDataSuccess. Both onDataError handlers are empty, so the presenter is told only about
 * successes.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.PlanDetailsBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IAddPlanActivityM2P;

/**
 *
 * 功能描述  添加计划中Model层的接口实现类
 */

public class AddPlanActivityModel implements IAddPlanActivityModel {
    @Override
    public void onRequestData(final IAddPlanActivityM2P m2P, String date, String time, String remark
            , String extraType, String extraId, Context context) {
        OkGo.<String>post("https://api.app.example/mv1/user-plan")
                .tag(context.getClass().getSimpleName())
                .params("exec_date", date)
                .params("exec_time", time)
                .params("remark", remark)
                .params("extra_type", extraType)
                .params("extra_id", extraId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        // The response body is not read; an exception thrown by the presenter
                        // callback is caught here and does not propagate into the network
                        // callback.
                        try {
                            m2P.onM2PDataCallBack();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    @Override
    public void onPlanDetailsData(final IAddPlanActivityM2P m2P, String mExecId, Context context) {
        // mExecId is concatenated onto the path, so the plan id becomes the last path segment of
        // the request.
        OkGo.<String>get("https://api.app.example/mv1/user-plan/" + mExecId)
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            final Gson gson = new Gson();
                            PlanDetailsBean planDetailsBean = gson.fromJson(data, PlanDetailsBean.class);
                            // Only the data part of the parsed response reaches the presenter; if
                            // parsing fails or Gson returns null, the exception is caught and the
                            // presenter is not called.
                            m2P.onM2PPlanDetailsDataCallBack(planDetailsBean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }
}
