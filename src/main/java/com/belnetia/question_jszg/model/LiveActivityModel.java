/*
 * Backs a live classroom screen with two independent GET requests. onRequestData loads the live
 * detail for a classroom id, and onQueryBuyStatus asks for that classroom's buy status. Each
 * parses its response with Gson and reports to the same ILiveActivityM2P presenter through its own
 * callback, so the two results can arrive in either order.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.BuyStatusBean;
import com.belnetia.question_jszg.bean.LiveDetailBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ILiveActivityM2P;

public class LiveActivityModel implements ILiveActivityModel {

    @Override
    public void onRequestData(ILiveActivityM2P m2P, int classroomId, Context context) {
        String url = "https://api.lesson-app.example/mv1/class-room/live-detail";
        // The classroom id is sent under the parameter name id here, while the buy-status query
        // sends it as classroom_id.
        OkGo.<String>get(url)
                .tag(context.getClass().getSimpleName())
                .params("id", classroomId)
                .execute(new JsonDataCallBack(context) {

                    @Override
                    public void onDataSuccess(String body) {
                        try {
                            Gson gson = new Gson();
                            LiveDetailBean bean = gson.fromJson(body, LiveDetailBean.class);
                            // Only the data section of the detail response is forwarded.
                            m2P.onM2PDataCallBack(bean.getData());
                        } catch (Exception e) {
                            // Parse failures are logged with the exception, and no presenter
                            // callback follows.
                            Log.e("LiveActivityModel", "live detail parse failed", e);
                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }

    @Override
    public void onQueryBuyStatus(ILiveActivityM2P m2P, int id, Context context) {
        String url = "https://api.lesson-app.example/mv1/class-room/buy-status";
        // package_type is always sent as the string "3", whatever the caller passes.
        OkGo.<String>get(url)
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", id)
                .params("package_type", "3")
                .execute(new JsonDataCallBack(context) {

                    @Override
                    public void onDataSuccess(String body) {
                        Gson gson = new Gson();
                        try {
                            BuyStatusBean bean = gson.fromJson(body, BuyStatusBean.class);
                            // Only the buy_status field is passed on, not the whole data object.
                            // If data is null, the call throws and no status is reported.
                            m2P.onM2PBuyStatusDataCallBack(bean.getData().getBuy_status());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }
}
