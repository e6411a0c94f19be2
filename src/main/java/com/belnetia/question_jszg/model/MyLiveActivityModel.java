/*
 * Loads the user's live classes page by page, filtered by subject with live_order_by_type fixed at
 * 1, and fetches a playback url for one live session, sending each to IMyLiveActivityM2P. Unlike
 * the other list models, the end of data is worked out from the total item count with a page size
 * of ten, not from a page count. Parse failures are swallowed with no callback.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.LiveUrlBean;
import com.belnetia.question_jszg.bean.MyLiveBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IMyLiveActivityM2P;

/**
 * 我的直播班
 */

public class MyLiveActivityModel implements IMyLiveActivityModel {
    @Override
    public void onRequestData(final IMyLiveActivityM2P m2P, final int page, String subjectId, Context context) {
        OkGo.<String>get("https://api.learning-app.example/mv1/user/class-room-live")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("subject_id", subjectId)
                .params("live_order_by_type", 1)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            MyLiveBean bean = new Gson().fromJson(json, MyLiveBean.class);
                            m2P.onM2PDataCallBack(bean.getData().getList());
                            // This assumes ten items per page: page 2 with totalCount "15" gives
                            // 20 >= 15 and ends paging, while page 1 gives 10 < 15 and does not.
                            // totalCount is a string; if it fails to parse, the list has already
                            // been delivered but no end signal follows.
                            if (page * 10 >= Integer.parseInt(bean.getData().getPagination().getTotalCount())) {
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                    }
                });
    }

    /**
     * 获取回播视频链接
     *
     * @param m2P
     * @param liveId
     * @param classroomId
     * @param context
     */
    @Override
    public void onGetLivePlayUrlData(final IMyLiveActivityM2P m2P, String liveId, String classroomId, Context context) {
        OkGo.<String>get("https://api.learning-app.example/mv1/live-course/play-url")
                .tag(context.getClass().getSimpleName())
                .params("live_id", liveId)
                .params("classroom_id", classroomId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            LiveUrlBean bean = new Gson().fromJson(json, LiveUrlBean.class);
                            m2P.onM2PGetLivePlayUrlDataCallBack(bean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                    }
                });
    }
}
