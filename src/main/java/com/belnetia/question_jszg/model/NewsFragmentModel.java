/*
 * Supplies a news screen with three independent requests: the article category columns for a
 * subject, one advertise banner, and a list of advertises for a category and type. Each parses the
 * JSON with Gson and reports through its own presenter callback. No state is shared, so the calls
 * can be made in any order. Failed requests and bodies that fail to parse produce no presenter
 * callback in any of the three.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.AdvertiseBean;
import com.belnetia.question_jszg.bean.NewTypeBean;
import com.belnetia.question_jszg.bean.SingleBannerBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.INewsFragmentM2P;

public class NewsFragmentModel implements INewsFragmentModel {
    @Override
    public void onRequestData(final INewsFragmentM2P presenter, String subjectId, final Context context) {
        // subject_id is sent as given, and the whole data payload of the response goes to the
        // presenter.
        OkGo.<String>get("https://api.exam-app.example/mv1/article-category/column")
                .tag(context.getClass().getSimpleName())
                .params("subject_id", subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            NewTypeBean newTypeBean = gson.fromJson(json, NewTypeBean.class);
                            presenter.onM2PDataCallBack(newTypeBean.getData());
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onDataError(String error) {


                    }
                });

    }

    @Override
    public void onSingleBannerData(final INewsFragmentM2P presenter, int advertiseId, Context context) {
        // Same advertise/view request as MyQuestionBankFragmentModel.onAdvertiseData. Only entry 0
        // of the data list is read, and an empty list throws at get(0) into the catch, leaving the
        // banner unset.
        OkGo.<String>get("https://api.exam-app.example/mv1/advertise/view")
                .tag(context.getClass().getSimpleName())
                .params("advertise_ids", advertiseId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            Gson gson = new Gson();
                            SingleBannerBean singleBannerBean = gson.fromJson(json, SingleBannerBean.class);
                            // Both image and URL come from the same first entry, so they always
                            // describe one banner.
                            presenter.onM2PSingleBannerDataCallBack(singleBannerBean.getData().get(0).getImg(), singleBannerBean.getData().get(0).getUrl());
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });

    }

    @Override
    public void onAdvertiseData(final INewsFragmentM2P presenter, String categoryId, String advertiseType, Context context) {
        // Both filters are always added, unlike the optional keyword in
        // MyQuestionItemActivityModel, and the list inside data is forwarded whole.
        OkGo.<String>get("https://api.exam-app.example/mv1/advertise")
                .tag(context.getClass().getSimpleName())
                .params("category_id", categoryId)
                .params("advertise_type", advertiseType)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            AdvertiseBean advertiseBean = gson.fromJson(json, AdvertiseBean.class);
                            presenter.onM2PAdvertiseDataDataCallBack(advertiseBean.getData().getList());
                        } catch (Exception e) {

                        }


                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });

    }
}
