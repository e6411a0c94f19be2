/*
 * Fetches the exam types a correction can be filed under, fetches an image upload key and token,
 * and posts the finished correction. Each call reports to the given IErrorCorrectionActivityM2P
 * through its own callback method, so the three requests are independent here and each is tagged
 * with the caller's class name for cancellation. The correction body is sent as ready-made JSON
 * and is not built or checked in this class.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.ExamTypeBean;
import com.belnetia.question_jszg.bean.QiNiuTokenBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IErrorCorrectionActivityM2P;

//错题纠错
public class ErrorCorrectionActivityModel implements IErrorCorrectionActivityModel {
    @Override
    public void onGetExamTypeList(IErrorCorrectionActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.app.example/mv1/feed-back/exam-type")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            Gson gson = new Gson();
                            ExamTypeBean examTypeBean = gson.fromJson(json, ExamTypeBean.class);
                            // Only the data part of the parsed response is passed on; the wrapper
                            // bean stays here.
                            m2P.onM2PGetExamTypeList(examTypeBean.getData());
                        }catch (Exception e){

                        }

                    }

                    @Override
                    public void onDataError(String json) {

                    }
                });
    }

    @Override
    public void onGetQiNiuToken(IErrorCorrectionActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.app.example/mv1/default/qiniu-token")
                .tag(context.getClass().getSimpleName())
                .params("upload_type", "img")
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            Gson gson = new Gson();
                            QiNiuTokenBean qiNiuTokenBean = gson.fromJson(json, QiNiuTokenBean.class);
                            // Key and token are passed as two separate strings, both read from the
                            // same data object of one response.
                            m2P.onM2PGetQiNiuToken(qiNiuTokenBean.getData().getKey(),qiNiuTokenBean.getData().getUpload_token());
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String json) {

                    }
                });
    }

    @Override
    public void onAddExamData(IErrorCorrectionActivityM2P m2P, String json, Context context) {
        OkGo.<String>post("https://api.app.example/mv1/feed-back/add-exam")
                .tag(context.getClass().getSimpleName())
                .upJson(json)
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String json) {
                        // Inside this callback json is the server response, shadowing the method's
                        // request body parameter of the same name; the response is not read, only
                        // success is passed on.
                        m2P.onM2PAddExamData();
                    }

                    @Override
                    public void onDataError(String json) {

                    }
                });
    }
}
