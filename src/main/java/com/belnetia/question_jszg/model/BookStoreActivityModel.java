/*
 * Model-layer implementation for the bookstore. It fetches the subject list and pages of goods
 * packages for a subject, handing the parsed Gson beans to IBookStoreActivityM2P. Requests go
 * through OkGo, tagged with the caller's class simple name. The goods request also tells the
 * presenter when the last page has been reached. Exceptions from parsing or from the presenter
 * call are caught and dropped, and onDataError is empty.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.GoodsBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IBookStoreActivityM2P;

/**
 * 功能描述  书城页面中Model层接口的实现类
 */

public class BookStoreActivityModel implements IBookStoreActivityModel {
    @Override
    public void onGetSubjectData(final IBookStoreActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.app.example/mv1/subject")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        final Gson gson = new Gson();
                        try {
                            SubjectBean questionsBean = gson.fromJson(data, SubjectBean.class);
                            m2P.onM2PGetSubjectDataCallBack(questionsBean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    @Override
    public void onGoodsPackageData(final IBookStoreActivityM2P m2P, String subjectId, final int page, Context context) {
        OkGo.<String>get("https://api.app.example/mv1/class-room/goods")
                .tag(context.getClass().getSimpleName())
                .params("subject_id", subjectId)
                .params("page", page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            final Gson gson = new Gson();
                            GoodsBean goodsBean = gson.fromJson(data, GoodsBean.class);
                            m2P.onM2PGoodsPackageDataCallBack(goodsBean.getData().getList());
                            // Items are delivered first, then the end check runs: with pageCount
                            // 3, loading page 3 delivers its items and then calls
                            // onM2PNotMoreData. A pageCount of 0 makes every page count as the
                            // last.
                            if (page >= goodsBean.getData().getPagination().getPageCount()) {   //当前加载的页数达到总页数时，调用onM2PNotMoreData()方法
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
