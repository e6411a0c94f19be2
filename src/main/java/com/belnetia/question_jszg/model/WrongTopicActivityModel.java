/*
 * Loads one page of the user's wrong-answer exam records, optionally filtered by a keyword, and
 * passes the list to the presenter with an end-of-list signal. The request is built in steps, so
 * the keyword parameter can be added before page is set and the call executes. Network errors
 * produce no callback.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.belnetia.question_jszg.bean.WrongTopicBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IWrongTopicActivityM2P;

public class WrongTopicActivityModel implements IWrongTopicActivityModel {
    @Override
    public void onRequestData(IWrongTopicActivityM2P m2P, int page, String keyWord, Context context) {

        GetRequest getRequest = OkGo.<String>get("https://api.learning-platform.example/mv1/user/wrong-exam")
                .tag(context.getClass().getSimpleName());
                        // the keyword is only sent when a search term is given
                        if(keyWord != null && !keyWord.equals("")){
                            getRequest.params("key_word",keyWord);
                        }
                        // page is always sent, and execute runs only after the optional keyword
                        // has been added to the same request.
                        getRequest.params("page",page) .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String stringData) {
                        Gson gson = new Gson();
                        try {
                            WrongTopicBean wrongTopicBean = gson.fromJson(stringData, WrongTopicBean.class);
                            m2P.onM2PDataCallBack(wrongTopicBean.getData().getList());
                            // Page 2 of 2 delivers its list and then ends paging; page 1 of 2 only
                            // delivers.
                            if(page>=wrongTopicBean.getData().getPagination().getPageCount()){
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                            // A parse failure also ends paging, so a bad response stops further
                            // loads, and no list is delivered in that case.
                            m2P.onM2PNotMoreData();

                        }
                    }

                    @Override
                    public void onDataError(String stingMsg) {

                    }
                });
    }
}
