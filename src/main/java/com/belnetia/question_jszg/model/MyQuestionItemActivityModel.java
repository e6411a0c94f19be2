/*
 * Backs a screen showing three paged lists of the user's exams (the log, wrong answers and
 * favorites) plus a lookup of one exam's answer. The three list methods build the same request: an
 * optional key_word filter, a page number, Gson parsing, a list callback and a no-more-data signal
 * once page reaches pageCount. Each method reports through its own presenter callback and nothing
 * is shared between calls. Failed requests and bodies that don't parse produce no presenter
 * callback in any of the four methods.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.belnetia.question_jszg.bean.AnswerBean;
import com.belnetia.question_jszg.bean.CollectingBean;
import com.belnetia.question_jszg.bean.TakeNotesBean;
import com.belnetia.question_jszg.bean.WrongTopicBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IMyQuestionItemActivityM2P;

public class MyQuestionItemActivityModel implements IMyQuestionItemActivityModel {

    @Override
    public void onTakeNotesData(final IMyQuestionItemActivityM2P presenter, final int page, String keyWord, final Context context) {
        // The request is built in steps so the keyword can be added only when one is given.
        GetRequest getRequest = OkGo.<String>get("https://api.exam-app.example/mv1/user/log-exam")
                .tag(context.getClass().getSimpleName());
        // A null or empty keyword leaves key_word out and the server gets an unfiltered page; any
        // other text, even spaces, is sent as the filter.
        if (keyWord != null && !keyWord.equals("")) {
            getRequest.params("key_word", keyWord);
        }
        // page is added last and always, whatever the keyword.
        getRequest.params("page", page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            TakeNotesBean takeNotesBean = gson.fromJson(json, TakeNotesBean.class);
                            presenter.onM2PTakeNotesDataCallBack(takeNotesBean.getData().getList());
                            // Example: page 5 with pageCount 5 delivers the list, then ends
                            // paging; page 1 with pageCount 0 also ends it.
                            if (page >= takeNotesBean.getData().getPagination().getPageCount()) {
                                presenter.onM2PNotMoreData();
                            }
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });

    }

    @Override
    public void onWrongTopicData(final IMyQuestionItemActivityM2P presenter, final int page, String keyWord, final Context context) {
        GetRequest getRequest = OkGo.<String>get("https://api.exam-app.example/mv1/user/wrong-exam")
                .tag(context.getClass().getSimpleName());
        if (keyWord != null && !keyWord.equals("")) {
            getRequest.params("key_word", keyWord);
        }
        getRequest.params("page", page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            WrongTopicBean wrongTopicBean = gson.fromJson(json, WrongTopicBean.class);
                            presenter.onM2PWrongTopicDataCallBack(wrongTopicBean.getData().getList());
                            // Checked after the list callback, so the final page's items are still
                            // delivered before the end signal.
                            if (page >= wrongTopicBean.getData().getPagination().getPageCount()) {
                                presenter.onM2PNotMoreData();
                            }
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });

    }

    @Override
    public void onCollectingData(final IMyQuestionItemActivityM2P presenter, final int page, String keyWord, final Context context) {
        GetRequest getRequest = OkGo.<String>get("https://api.exam-app.example/mv1/user/favorite-exam")
                .tag(context.getClass().getSimpleName());
        if (keyWord != null && !keyWord.equals("")) {
            getRequest.params("key_word", keyWord);
        }
        getRequest.params("page", page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            CollectingBean collectingBean = gson.fromJson(json, CollectingBean.class);
                            presenter.onM2PCollectingDataCallBack(collectingBean.getData().getList());
                            // Example: page 2 with pageCount 3 delivers only the list, and loading
                            // page 3 later ends paging.
                            if (page >= collectingBean.getData().getPagination().getPageCount()) {
                                presenter.onM2PNotMoreData();
                            }
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });

    }

    @Override
    public void onGetAnswerIdData(final IMyQuestionItemActivityM2P presenter, int examId, Context context) {
        OkGo.<String>get("https://api.exam-app.example/mv1/exam/answer")
                .tag(context.getClass().getSimpleName())
                .params("exam_id", examId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            AnswerBean answerBean = gson.fromJson(json, AnswerBean.class);
                            // Both getters read the same data object, so a missing data field
                            // throws inside the try and no callback is made.
                            presenter.onM2PAnswerIdDataCallBack(answerBean.getData().getId(), answerBean.getData().getExam_id());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }
}
