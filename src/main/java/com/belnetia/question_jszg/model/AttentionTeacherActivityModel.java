/*
 * Model-layer implementation for the followed-teachers screen. Its one request fetches the subject
 * list with OkGo, parses it with Gson and passes the data part to IAttentionTeacherActivityM2P.
 * The request is tagged with the caller's class simple name, so it can be cancelled with the
 * screen's other requests. A parse failure or an exception from the presenter is caught without a
 * callback, and onDataError is empty.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IAttentionTeacherActivityM2P;

/**
 *
 * 功能描述  我关注的老师页面Model层接口实现类
 */

public class AttentionTeacherActivityModel implements IAttentionTeacherActivityModel {

    @Override
    public void onRequestData(final IAttentionTeacherActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.app.example/mv1/subject")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        final Gson gson = new Gson();
                        try {
                            SubjectBean subjectBean = gson.fromJson(data, SubjectBean.class);
                            m2P.onM2PDataCallBack(subjectBean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }
}
