/*
 * Submits a finished exam by posting exam_id, log_exam_id and cost_time to the exam submit
 * endpoint, then tells the presenter when a success response arrives.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.SubmitAnswerSheetBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ISheetActivityM2P;

public class SheetActivityModel implements ISheetActivityModel {

    /**
     * cost_time is passed on as the String given; no unit or format is imposed here.
     */
    @Override
    public void onRequestData(final ISheetActivityM2P m2P, String examId, String logExamId, String costTime, Context context) {
        OkGo.<String>post("https://api.questionbank.example/mv1/exam/submit").tag(context.getClass().getSimpleName())
                .params("exam_id",examId)
                .params("log_exam_id",logExamId)
                .params("cost_time",costTime)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String result) {
                        try {
                            // Whether or not the body parses as SubmitAnswerSheetBean,
                            // onM2PDataCallBack is called exactly once for each success response,
                            // with no arguments.
                            SubmitAnswerSheetBean item=new Gson().fromJson(result,SubmitAnswerSheetBean.class);
                            m2P.onM2PDataCallBack();
                        }catch (Exception e){
                            m2P.onM2PDataCallBack();
                        }
                    }

                    // An error reported by JsonDataCallBack leaves the presenter without any
                    // callback.
                    @Override
                    public void onDataError(String msg) {

                    }

                });
    }
}
