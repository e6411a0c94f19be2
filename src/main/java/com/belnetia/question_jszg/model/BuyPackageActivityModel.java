/*
 * Model-layer implementation for the package purchase screen. It loads the subject list and pages
 * of the user's class-room exam question banks for a subject, passing the parsed Gson beans to
 * IBuyPackageActivityM2P. Each OkGo request is tagged with the caller's class simple name. The
 * paging request signals the presenter when no more pages remain. Parse or presenter exceptions
 * are caught without a callback, and onDataError is empty.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.MyQuestionBankBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IBuyPackageActivityM2P;

/**
 *
 * 功能描述  购买套餐页面中Model层接口的实现类
 */

public class BuyPackageActivityModel implements IBuyPackageActivityModel {
    @Override
    public void onGetSubjectData(final IBuyPackageActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.app.example/mv1/subject")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        final Gson gson = new Gson();
                        try {
                            SubjectBean questionsBean = gson.fromJson(data, SubjectBean.class);
                            m2P.onM2PGetSubjectDataCallBack(questionsBean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    @Override
    public void onRequestData(final IBuyPackageActivityM2P m2P, final int page, String subjectId, Context context) {
        OkGo.<String>get("https://api.app.example/mv1/user/class-room-exam")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("subject_id", subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            final Gson gson = new Gson();
                            MyQuestionBankBean mQuestionsBean = gson.fromJson(data, MyQuestionBankBean.class);
                            m2P.onM2PDataCallBack(mQuestionsBean.getData().getList());
                            // With pageCount 4, pages 1 to 3 only deliver items, while page 4
                            // delivers its items and then calls onM2PNotMoreData.
                            if (page >= mQuestionsBean.getData().getPagination().getPageCount()) {   //当前加载的页数达到总页数时，调用onM2PNotMoreData()方法
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }
}
