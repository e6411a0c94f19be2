/*
 * Fetches the practice report for one exam log with an OkGo GET, sending logExamId as the
 * log_exam_id query parameter and tagging the request with the caller's class simple name. The
 * parsed report data reaches IPracticeReportActivityM2P asynchronously. A parse failure, a null
 * data object or an exception thrown by the callback is caught, and in each case the presenter
 * gets no result.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.belnetia.question_jszg.bean.PracticeReportBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IPracticeReportActivityM2P;

public class PracticeReportActivityModel implements IPracticeReportActivityModel {
    @Override
    public void onRequestData(IPracticeReportActivityM2P m2P, String logExamId, Context context) {
        GetRequest request = OkGo.<String>get("https://api.question-bank.example/mv1/exam/total")
                .tag(context.getClass().getSimpleName());
        request.params("log_exam_id", logExamId).execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String mData) {
                try {
                    Gson gson = new Gson();
                    PracticeReportBean bean = gson.fromJson(mData, PracticeReportBean.class);
                    m2P.onM2PDataCallBack(bean.getData());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String mMsg) {

            }
        });
    }
}
