/*
 * Pages through the user's class-room exam list, parsed as MyQuestionBankBean, and passes each
 * page's list to IMyInformationPlanFragmentM2P. It signals the end once the page reaches the page
 * count; parse failures are swallowed with no callback.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.MyQuestionBankBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IMyInformationPlanFragmentM2P;

public class MyInformationPlanFragmentModel implements IMyInformationPlanFragmentModel {
    @Override
    public void onRequestData(final IMyInformationPlanFragmentM2P m2P, final int page, Context context) {
        OkGo.<String>get("https://api.learning-app.example/mv1/user/class-room-exam")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            MyQuestionBankBean bean = new Gson().fromJson(json, MyQuestionBankBean.class);
                            m2P.onM2PDataCallBack(bean.getData().getList());

                            // The list is delivered before this check; for example, pageCount 2
                            // with page 2 sends the list and then the end signal.
                            if (page >= bean.getData().getPagination().getPageCount()) {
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
}
