/*
 * Sends user feedback and uploads a file for it through OkGo POST requests. Each request is tagged
 * with the caller's class simple name, which is the key OkGo uses to cancel requests by tag. Both
 * methods return at once. Results arrive later in JsonDataCallBack.onDataSuccess, which forwards
 * them to the IOpinionActivityM2P presenter: a file URL for the upload, and a bare success signal
 * for the feedback post.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.belnetia.question_jszg.bean.UploadBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IOpinionActivityM2P;

import java.io.File;

public class OpinionActivityModel implements IOpinionActivityModel {

    @Override
    public void onRequestData(IOpinionActivityM2P m2P, String requestData, Context context) {
        // requestData is posted as the raw JSON body exactly as given, so the caller must supply
        // the complete feedback document.
        PostRequest request = OkGo.<String>post("https://api.question-bank.example/mv1/feed-back/add")
                .tag(context.getClass().getSimpleName());
        request.upJson(requestData).execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String mData) {
                // The response body is not read; success alone is reported.
                m2P.onM2PDataCallBack();
            }

            @Override
            public void onDataError(String mMsg) {

            }
        });
    }

    @Override
    public void onUploadData(IOpinionActivityM2P m2P, File file, Context context) {
        PostRequest request = OkGo.<String>post("https://api.question-bank.example/mv1/file/upload")
                .tag(context.getClass().getSimpleName());
        // Sends a multipart form made of the file part plus a fixed type value.
        request.params("file", file)
                .params("type", "feedback ")
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String mData) {
                        try {
                            Gson gson = new Gson();
                            UploadBean bean = gson.fromJson(mData, UploadBean.class);
                            // The uploaded file's URL sits at data.url. If parsing fails or data
                            // is null, the exception is caught and the presenter gets nothing.
                            m2P.onM2PUploadDataCallBack(bean.getData().getUrl());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String mMsg) {

                    }
                });
    }
}
