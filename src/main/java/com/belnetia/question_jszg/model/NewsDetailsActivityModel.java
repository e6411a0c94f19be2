/*
 * Fetches one article by its numeric id, parses the response with Gson and hands its data object
 * to the presenter, in a single request with no kept state.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.NewsDetailsBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.INewsDetailsActivityM2P;

public class NewsDetailsActivityModel implements INewsDetailsActivityModel {
    @Override
    public void onRequestData(final INewsDetailsActivityM2P presenter, int articleId, Context context) {

        // The request parameter is id, as in NewDetailsActivityModel.onArticleDetailsData, but the id here
        // is an int rather than a String.
        OkGo.<String>get("https://api.exam-app.example/mv1/article/view")
                .tag(context.getClass().getSimpleName())
                .params("id", articleId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {

                        // A new Gson is made for each response. A body that fails to parse is
                        // caught and gives no callback, and onDataError passes nothing on either.
                        Gson gson = new Gson();
                        try {
                            NewsDetailsBean newsDetailsBean = gson.fromJson(json, NewsDetailsBean.class);
                            presenter.onM2PDataCallBack(newsDetailsBean.getData());
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });

    }
}
