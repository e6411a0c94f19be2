/*
 * Requests myCurriculum with status set to all and hands the parsed list items to the presenter
 * through onM2PDataCallBack. JsonDataCallBack calls onDataSuccess only for accepted response
 * codes. Parse failures, including a missing data object, become an empty list. Error responses
 * never reach the presenter.
 */
package com.belnetia.question_jszg.model.studyrecord;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.studyrecord.LessonsRecordBean;
import com.belnetia.question_jszg.net.Api;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.studyrecord.ILessonsRecordFragmentM2P;

import java.util.ArrayList;
import java.util.List;

public class LessonsRecordFragmentModel {
    public void onRequestData(final ILessonsRecordFragmentM2P m2P, Context context){
        OkGo.<String>get(Api.myCurriculum)
                .tag(context.getClass().getSimpleName())
                .params("status","all")
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String body) {

                            Gson gson = new Gson();

                        try {
                            LessonsRecordBean jsonBean = gson.fromJson(body,LessonsRecordBean.class);

                            List<LessonsRecordBean.DataBean.ListBean> list = jsonBean.getData().getList();

                            m2P.onM2PDataCallBack(list);
                        }catch (Exception e){
                            // This branch also runs if the presenter callback itself throws, so
                            // the presenter is then called a second time with an empty list.
                            m2P.onM2PDataCallBack(new ArrayList<LessonsRecordBean.DataBean.ListBean>());
                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }
}
