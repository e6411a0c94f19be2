/*
 * Loads one page of a teacher's live classes and passes the list to the presenter, ending paging
 * once the pages fetched so far cover the server's total item count. A parse failure or network
 * error produces no callback.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.LiveListBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ITeacherIntroduceLiveFragmentM2P;

public class TeacherIntroduceLiveFragmentModel implements ITeacherIntroduceLiveFragmentModel {
    @Override
    public void onRequestData(ITeacherIntroduceLiveFragmentM2P m2P, final int page, String teacherId, Context context) {

        OkGo.<String>get("https://api.learning-platform.example/mv1/class-room/live")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("teacher_id", teacherId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String stringData) {
                        Gson gson = new Gson();
                        try {
                            LiveListBean liveListBean = gson.fromJson(stringData, LiveListBean.class);
                            m2P.onM2PDataCallBack(liveListBean.getData().getList());
                            // Unlike the other list models here, the end check uses the total item
                            // count with a fixed 10 items per page: page 3 with 25 items gives 30
                            // >= 25 and ends paging, while page 2 gives 20 < 25 and allows another
                            // load.
                            if (page * 10 >= liveListBean.getData().getPagination().getTotalCount()) {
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
}
