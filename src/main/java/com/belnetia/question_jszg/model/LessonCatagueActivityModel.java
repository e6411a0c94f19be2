/*
 * Loads a combo's detail by id with one GET and passes its data section to the view's
 * renderComboList.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.NewComboDetailBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ILessonCatagueActivityView;

public class LessonCatagueActivityModel {

    /**
     * The result goes straight to the view object rather than to a presenter interface, and the id
     * is sent as a string query parameter tagged with the caller's class name.
     */
    public void getComboList(ILessonCatagueActivityView m2P, String id, Context context) {
        String url = "https://api.lesson-app.example/mv1/combo/new-view";
        OkGo.<String>get(url)
                .tag(context.getClass().getSimpleName())
                .params( "id", id)
                .execute(new JsonDataCallBack(context) {

                    @Override
                    public void onDataSuccess(String body) {
                        Gson gson = new Gson();
                        try {
                            NewComboDetailBean bean = gson.fromJson(body, NewComboDetailBean.class);
                            // Only bean.getData() is rendered. If the body does not parse or
                            // reading data throws, renderComboList is not called.
                            m2P.renderComboList(bean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }
}
