/*
 * Fetches the list of years available for a subject and passes it to the course-list presenter
 * through onM2PYearDataCallBack. The request is an asynchronous OkGo GET tagged with the caller's
 * class name, and on success Gson parses the body into a YearBean.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.YearBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ICourseListActivityM2P;

/**
 * Describe:课程专题列表Model类
 */

public class CourseListActivityModel implements ICourseListActivityModel {

    /**
     * 获取年份的数据
     *
     * @param m2P       回调接口
     * @param subjectId 学科id
     * @param context   上下文
     */
    @Override
    public void onGetYearData(final ICourseListActivityM2P m2P, int subjectId, final Context context) {
        OkGo.<String>get("https://api.course-app.example/mv1/class-room/years")
                .tag(context.getClass().getSimpleName())
                .params("subject_id", subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        // A body that cannot be parsed throws here, and the exception is
                        // swallowed, so the presenter hears nothing.
                        try {
                            YearBean yearBean = gson.fromJson(s, YearBean.class);
                            m2P.onM2PYearDataCallBack(yearBean.getData());

                        } catch (Exception ignored) {
                        }
                    }

                    // Error responses are likewise dropped without notifying the presenter.
                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

}
