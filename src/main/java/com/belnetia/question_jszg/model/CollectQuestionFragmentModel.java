/*
 * Model-layer implementation that loads one page of the user's favorited questions, optionally
 * filtered by a keyword, and passes the parsed list to ICollectQuestionFragmentM2P. The OkGo
 * request is tagged with the caller's class simple name and parsed with Gson. It is marked
 * finished once the requested page reaches the page count.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.belnetia.question_jszg.bean.CollectingBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ICollectQuestionFragmentM2P;

/**
 *
 * 功能描述  收藏题目Fragment中Model层的接口实现类
 */

public class CollectQuestionFragmentModel implements ICollectQuestionFragmentModel {

    @Override
    public void onCollectingData(final ICollectQuestionFragmentM2P m2P, final int page, String keyWord, Context context) {
        // The request is built before execute so that key_word can be added only when there is
        // one.
        GetRequest request = OkGo.<String>get("https://api.app.example/mv1/user/favorite-exam").tag(context.getClass().getSimpleName());
        // A null or empty keyword sends no key_word param at all, rather than an empty one.
        if (keyWord != null && !keyWord.equals("")) {
            request.params("key_word", keyWord);
        }
        request.params("page", page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        final Gson gson = new Gson();
                        try {
                            CollectingBean collectingBean = gson.fromJson(data, CollectingBean.class);
                            m2P.onM2PCollectingDataCallBack(collectingBean.getData().getList());
                            // With pageCount 2, page 2 delivers its items and then calls
                            // onM2PNotMoreData; a failed parse skips both calls.
                            if (page >= collectingBean.getData().getPagination().getPageCount()) {   //当前加载的页数达到总页数时，调用onM2PNotMoreData()方法
                                m2P.onM2PNotMoreData();
                            }

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }
}
