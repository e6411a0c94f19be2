/*
 * Backs a question bank screen with three independent GET requests: exam types filtered by a VIP
 * flag, a single advertise banner, and a paged list of handpicked exams for a subject. Each parses
 * its JSON with Gson and reports through its own presenter callback. The calls share no state and
 * can be made in any order. Only the handpicked list passes request failures on, through
 * onM2PDataError.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.InformationBean;
import com.belnetia.question_jszg.bean.SingleBannerBean;
import com.belnetia.question_jszg.bean.TypeListBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IMyQuestionBankFragmentM2P;

public class MyQuestionBankFragmentModel implements IMyQuestionBankFragmentModel {
    /**
     * is_vip is sent as given, and the whole data payload of the types response goes to the
     * presenter unchanged.
     */
    @Override
    public void onRequestData(final IMyQuestionBankFragmentM2P presenter, int isVip, final Context context) {

        OkGo.<String>get("https://api.exam-app.example/mv1/exam/types")
                .tag(context.getClass().getSimpleName())
                .params("is_vip", isVip)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            TypeListBean typeListBean = gson.fromJson(json, TypeListBean.class);
                            presenter.onM2PDataCallBack(typeListBean.getData());
                        } catch (Exception e){}

                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });

    }

    @Override
    public void onAdvertiseData(final IMyQuestionBankFragmentM2P presenter, int advertiseId, Context context) {
        OkGo.<String>get("https://api.exam-app.example/mv1/advertise/view")
                .tag(context.getClass().getSimpleName())
                .params("advertise_ids", advertiseId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            Gson gson = new Gson();
                            SingleBannerBean singleBannerBean = gson.fromJson(json, SingleBannerBean.class);
                            // Only the first banner entry is read; an empty data list throws at
                            // get(0) into the catch, so the presenter receives no banner.
                            presenter.onM2PAdvertiseDataDataCallBack(singleBannerBean.getData().get(0).getImg(), singleBannerBean.getData().get(0).getUrl());
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });

    }

    /**
     * Pages through the exams of one subject. Unlike the other two requests, a failed request is
     * reported, while a body that fails to parse still produces no callback.
     */
    @Override
    public void onHandpickQuestionBankData(final IMyQuestionBankFragmentM2P presenter, String subjectId, final int page, Context context) {
        OkGo.<String>get("https://api.exam-app.example/mv1/class-room/exam")
                .tag(context.getClass().getSimpleName())
                .params("subject_id", subjectId)
                .params("page", page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            Gson gson = new Gson();
                            InformationBean informationBean = gson.fromJson(json, InformationBean.class);
                            presenter.onM2PHandpickQuestionBankDataCallBack(informationBean.getData().getList());
                            // Page 4 with pageCount 4 delivers the list and then ends paging; page
                            // 2 of 4 delivers only the list.
                            if (page >= informationBean.getData().getPagination().getPageCount()) {
                                presenter.onM2PNotMoreData();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String error) {
                        // The only failure path in this class that reaches the presenter.
                        presenter.onM2PDataError();

                    }
                });

    }
}
