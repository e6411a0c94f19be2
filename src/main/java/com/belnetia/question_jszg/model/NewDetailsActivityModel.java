/*
 * Serves an article detail screen with four independent requests: the article's current status, a
 * like sent as a POST to article/up, a tread sent as a POST to article/down, and the article body.
 * Status and body are parsed with Gson and their data objects passed to the presenter, while like
 * and tread send article_id with a handle string and only signal completion. The status result
 * arrives through onM2PArticleLikeDataCallBack, and the like and tread completions both arrive
 * through onM2PArticleStatusDataCallBack. No state is kept between calls.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.ArticleStatusBean;
import com.belnetia.question_jszg.bean.NewsDetailsBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.INewDetailsActivityM2P;

public class NewDetailsActivityModel implements INewDetailsActivityModel {

    @Override
    public void onArticleStatusData(final INewDetailsActivityM2P presenter, final String articleId, final Context context) {
        OkGo.<String>get("https://api.exam-app.example/mv1/article/status")
                .tag(context.getClass().getSimpleName())
                .params("article_id", articleId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            Gson gson = new Gson();
                            ArticleStatusBean articleStatusBean = gson.fromJson(json, ArticleStatusBean.class);
                            // The data object is passed on as parsed; a body that fails to parse
                            // is caught here and produces no callback.
                            presenter.onM2PArticleLikeDataCallBack(articleStatusBean.getData());

                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });

    }

    @Override
    public void onArticleLikeData(final INewDetailsActivityM2P presenter, String articleId, String handle, final Context context) {
        OkGo.<String>post("https://api.exam-app.example/mv1/article/up")
                .tag(context.getClass().getSimpleName())
                .params("article_id", articleId)
                .params("handle", handle)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        presenter.onM2PArticleStatusDataCallBack();

                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });

    }

    @Override
    public void onArticleTreadData(final INewDetailsActivityM2P presenter, String articleId, String handle, final Context context) {
        OkGo.<String>post("https://api.exam-app.example/mv1/article/down")
                .tag(context.getClass().getSimpleName())
                .params("article_id", articleId)
                .params("handle", handle)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        presenter.onM2PArticleStatusDataCallBack();

                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });

    }

    @Override
    public void onArticleDetailsData(final INewDetailsActivityM2P presenter, String articleId, Context context) {
        OkGo.<String>get("https://api.exam-app.example/mv1/article/view")
                .tag(context.getClass().getSimpleName())
                .params("id", articleId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {

                        Gson gson = new Gson();
                        try {
                            NewsDetailsBean newsDetailsBean = gson.fromJson(json, NewsDetailsBean.class);
                            presenter.onM2PArticleDetailsDataCallBack(newsDetailsBean.getData());
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }
}
