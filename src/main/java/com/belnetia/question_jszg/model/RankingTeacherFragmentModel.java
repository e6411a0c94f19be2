/*
 * Loads teacher lists one page at a time for a single subject: either the general teacher list or
 * the teachers the user follows. Both replies are parsed into RankingTeacherBean and go to the
 * same onM2PDataCallBack, with nothing marking which request a page came from. When the requested
 * page reaches the reported page count, the end-of-data signal follows the page.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.RankingTeacherBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IRankingTeacherFragmentM2P;

public class RankingTeacherFragmentModel implements IRankingTeacherFragmentModel {

    /**
     * Loads a page of the teacher list for a subject. A reply that cannot be parsed also ends
     * paging. For example, a reply that has a list but no pagination delivers the list and then
     * calls onM2PNotMoreData.
     */
    @Override
    public void onRequestData(IRankingTeacherFragmentM2P m2P, int page,int subjectId, Context context) {
        OkGo.<String>get("https://api.questionbank.example/mv1/teacher/new-list")
                .tag(context.getClass().getSimpleName())
                .params("page",page)
                .params("subject_id",subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            RankingTeacherBean informationBean = new Gson().fromJson(data, RankingTeacherBean.class);
                            m2P.onM2PDataCallBack(informationBean.getData().getList());
                            if (page>=informationBean.getData().getPagination().getPageCount()){
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String err) {

                    }
                });
    }

    /**
     * Loads a page of the teachers the user follows. Unlike onRequestData, a parse failure here
     * sends nothing at all, not even the end signal. With page 2 of 2, a good reply delivers the
     * list and then ends paging.
     */
    @Override
    public void onAttentionTeacherData(IRankingTeacherFragmentM2P m2P, int page,int subjectId,  Context context) {
        OkGo.<String>get("https://api.questionbank.example/mv1/user/favorite-teacher")
                .tag(context.getClass().getSimpleName())
                .params("page",page)
                .params("subject_id",subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            RankingTeacherBean informationBean = new Gson().fromJson(data, RankingTeacherBean.class);
                            m2P.onM2PDataCallBack(informationBean.getData().getList());
                            if (page>=informationBean.getData().getPagination().getPageCount()){
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String err) {

                    }
                });
    }
}
