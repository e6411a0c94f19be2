/*
 * Fetches one page of promoted classrooms for a given teacher, with is_promote fixed at 1, and
 * passes the list to the IRecommendFragmentM2P presenter. Once the requested page reaches the
 * reported page count, it also calls onM2PNotMoreData after the list.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.CurriculumBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IRecommendFragmentM2P;

public class RecommendFragmentModel implements IRecommendFragmentModel {
    @Override
    public void onRequestData(IRecommendFragmentM2P m2P, int page, int number, String teacherId,Context context) {
        OkGo.<String>get("https://api.questionbank.example/mv1/class-room")
                .tag(context.getClass().getSimpleName())
                .params("page",page) //当前页
                .params("teacher_id",teacherId) //老师id
                .params("is_promote",1)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            CurriculumBean curriculumBean = gson.fromJson(data, CurriculumBean.class);
                            m2P.onM2PDataCallBack(curriculumBean.getData().getList());
                            //判断是否是最后一页,如果是最后一页设置不能刷新
                            if (page >= curriculumBean.getData().getPagination().getPageCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String err) {

                    }
                });
    }
}
