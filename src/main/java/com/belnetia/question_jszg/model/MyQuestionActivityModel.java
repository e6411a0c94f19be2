/*
 * Loads one page of the user's classroom exams, parses it with Gson and passes the list to the
 * presenter, adding a no-more-data signal when the page just loaded is the last one.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.MyQuestionBankBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IMyQuestionActivityM2P;

public class MyQuestionActivityModel implements IMyQuestionActivityModel {

    @Override
    public void onRequestData(final IMyQuestionActivityM2P presenter, final int page, final Context context) {
        OkGo.<String>get("https://api.exam-app.example/mv1/user/class-room-exam")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            Gson gson = new Gson();
                            // A body that fails to parse, or a null data or pagination object,
                            // throws inside this try and leaves the presenter with no callback.
                            MyQuestionBankBean myQuestionBankBean = gson.fromJson(json, MyQuestionBankBean.class);
                            presenter.onM2PDataCallBack(myQuestionBankBean.getData().getList());
                            // Compared after the list is delivered, so the last page still shows:
                            // page 2 with pageCount 2 sends both callbacks, and page 1 with
                            // pageCount 0 also ends paging since 1 >= 0.
                            if (page >= myQuestionBankBean.getData().getPagination().getPageCount()) {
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
