package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.belnetia.question_jszg.bean.NewsListBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.INewsTypeFragmentM2P;

/**
 * Loads one page of articles. Its end-of-data test is based on the total item count, not on a page
 * count.
 */
public class NewsTypeFragmentModel implements INewsTypeFragmentModel {
    @Override
    public void onRequestData(final INewsTypeFragmentM2P presenter, final int page, final int limit, String subjectId, int categoryId, int status, final Context context) {
        GetRequest<String> getRequest = OkGo.<String>get("https://api.exam-app.example/mv1/article")
                .tag(context.getClass().getSimpleName());
        // A categoryId of 0 leaves category_id out of the request.
        if (categoryId != 0) {
            getRequest.params("category_id", categoryId);
        }
        // Only the featured request (status 0) filters by status; list requests pass 1 and get
        // every article of the category.
        if (status == 0) {
            getRequest.params("status", status);
        }

        getRequest.params("subject_id", subjectId)
                .params("page", page)
                .params("limit", limit)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            NewsListBean newsListBean = gson.fromJson(json, NewsListBean.class);
                            presenter.onM2PDataCallBack(newsListBean.getData().getList());
                            // totalCount arrives as a String and is parsed here. Example: page 3
                            // with limit 10 gives 30, and with totalCount 25 this is the last
                            // page. A value that is not a number throws, and the catch reports
                            // an error instead of the end signal.
                            if ((page * limit) >= Integer.parseInt(newsListBean.getData().getPagination().getTotalCount())) {
                                presenter.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                            presenter.onM2PDataError();
                        }


                    }

                    @Override
                    public void onDataError(String error) {
                        // Failures are passed on so the presenter can stop its loading state.
                        presenter.onM2PDataError();

                    }
                });

    }
}
