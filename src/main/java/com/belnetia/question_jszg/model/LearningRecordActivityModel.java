/*
 * Fetches one page of course-learning records for a given date, passes the list to an
 * ILearningRecordActivityM2P, and signals the end of paging when page reaches the server's
 * pageCount.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.LearningRecordBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ILearningRecordActivityM2P;

public class LearningRecordActivityModel implements ILearningRecordActivityModel {
    /**
     * page is final because the anonymous callback compares it to pageCount after the response
     * arrives.
     */
    @Override
    public void onRequestData(final ILearningRecordActivityM2P iLearningRecordActivityM2P, final int page, String learnDate, Context context) {
        // limit is fixed at 10 per page, and learnDate is sent unchanged as learn_date.
        OkGo.<String>get("https://api.exam-app.example/mv1/user/course-log")
                .tag(context.getClass().getSimpleName())
                .params("page" , page)
                .params("limit",10)
                .params("learn_date",learnDate)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            Gson gson = new Gson();
                            LearningRecordBean bean = gson.fromJson(data,LearningRecordBean.class);
                            iLearningRecordActivityM2P.onM2PDataCallBack(bean.getData().getList());
                            //总页数
                            if(page >= bean.getData().getPagination().getPageCount()){
                                // Example: page 2 with pageCount 2 calls this, while page 1 does
                                // not.
                                iLearningRecordActivityM2P.onM2PNotMoreData();
                            }
                        }catch (Exception e){
                            // A parse or callback exception also ends paging, while a transport
                            // error in onDataError below leaves paging open.
                            iLearningRecordActivityM2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }
}
