/*
 * Fetches the play URL of a live course for the outline screen with an OkGo GET tagged by the
 * caller's class simple name, and passes the parsed data to IOutLineFragmentM2P. onRequestData has
 * an empty body and sends no request. The play-URL callback arrives asynchronously, after
 * onGetLivePlayUrlData has returned.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.belnetia.question_jszg.bean.LiveUrlBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IOutLineFragmentM2P;

public class OutLineFragmentModel implements IOutLineFragmentModel {

    @Override
    public void onRequestData(IOutLineFragmentM2P m2P, Context context) {

    }

    @Override
    public void onGetLivePlayUrlData(IOutLineFragmentM2P m2P, String liveId, String classroomId, Context context, String liveStatus) {
        GetRequest request = OkGo.<String>get("https://api.question-bank.example/mv1/live-course/play-url")
                .tag(context.getClass().getSimpleName());
        // live_id and classroom_id are both sent as query parameters. liveStatus is not sent and
        // is used only in the callback.
        request.params("live_id",liveId).params("classroom_id",classroomId)
                .execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String mData) {
                Gson gson = new Gson();
                try {
                    LiveUrlBean bean = gson.fromJson(mData, LiveUrlBean.class);
                    // liveId and liveStatus come from the caller, not the response. They are
                    // stamped onto the returned data so the presenter gets them together with the
                    // URL.
                    bean.getData().setLive_id(liveId);
                    bean.getData().setLive_status_str(liveStatus);
                    // The presenter receives the same data object that was just modified, so it
                    // sees the added fields. If data is null, the setter throws and nothing is
                    // passed on.
                    m2P.onM2PGetLivePlayUrlDataCallBack(bean.getData());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String mMsg) {

            }
        });
    }
}
