/*
 * Fetches one page of frequently asked questions for a problem type, always with is_quick_access
 * set to 0, and sends the list to the IQuestionFragmentM2P presenter. Once the requested page
 * reaches the reported page count, an end-of-data signal follows the list.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.QuestionListBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IQuestionFragmentM2P;

public class QuestionFragmentModel implements IQuestionFragmentModel {
    @Override
    public void onRequestData(IQuestionFragmentM2P m2P, int page, String problemTypeId, Context context) {
        OkGo.<String>get("https://api.questionbank.example/mv1/problem/frequently-asked-question")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("problem_type_id", problemTypeId)
                .params("is_quick_access",0)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            QuestionListBean questionListBean = new Gson().fromJson(data, QuestionListBean.class);
                            m2P.onM2PDataCallBack(questionListBean.getData().getList());
                            // The test is greater-or-equal, so page 4 with a page count of 3 still
                            // delivers its list and then calls onM2PNotMoreData. A page count of 0
                            // ends paging for any page of 0 or more.
                            if (page>=questionListBean.getData().getPagination().getPageCount()){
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
