/*
 * Fetches the article column categories in one request, always page 1 with a limit of 99, and
 * passes NewTypeBean's data straight to the presenter. No page count is checked, so no further
 * page is ever requested.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.NewTypeBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IReadingRecordActivityM2P;

public class ReadingRecordActivityModel implements IReadingRecordActivityModel {
    @Override
    public void onRequestData(IReadingRecordActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.questionbank.example/mv1/article-category/column")
                .tag(context.getClass().getSimpleName())
                .params("page",1) //当前页
                .params("limit",99)    //每页显示多少条
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            NewTypeBean newTypeBean = gson.fromJson(data, NewTypeBean.class);
                            // Parse failures send nothing, so the presenter gets either the whole
                            // category data or no callback at all.
                            m2P.onM2PDataCallBack(newTypeBean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String err) {

                    }
                });
    }
}
