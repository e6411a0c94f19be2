/*
 * Model-layer implementation for applying as a teacher. It posts the applicant's details and
 * fetches the subject list, reporting each result to IApplyTeacherActivityM2P. Both requests go
 * through OkGo, tagged with the caller's class simple name, and are parsed with Gson inside
 * JsonDataCallBack's success handler. Errors reach empty onDataError handlers. Exceptions from
 * parsing or from the presenter call are caught, so in those cases the presenter hears nothing.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.ApplyTeacherBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IApplyTeacherActivityM2P;

/**
 * 功能描述  申请老师的Model层接口实现类
 */

public class ApplyTeacherActivityModel implements IApplyTeacherActivityModel {

    @Override
    public void onRequestData(final IApplyTeacherActivityM2P m2P, String phone, String name, int subject
            , String education, String school, String major, String unit, Context context) {
        // Argument names differ from the server params: subject is sent as subject_id, school as
        // graduate_school, major as graduation_major and unit as work_unit.
        OkGo.<String>post("https://api.app.example/mv1/teacher/apply")
                .tag(context.getClass().getSimpleName())
                .params("phone", phone)
                .params("name", name)
                .params("subject_id", subject)
                .params("education", education)
                .params("graduate_school", school)
                .params("graduation_major", major)
                .params("work_unit", unit)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            final Gson gson = new Gson();
                            ApplyTeacherBean mQuestionsBean = gson.fromJson(data, ApplyTeacherBean.class);
                            // Only the msg field of the response is passed on, not a data object.
                            m2P.onM2PDataCallBack(mQuestionsBean.getMsg());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    @Override
    public void onGetSubjectList(IApplyTeacherActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.app.example/mv1/subject")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        final Gson gson = new Gson();
                        try {
                            SubjectBean subjectBean = gson.fromJson(data, SubjectBean.class);
                            // The whole data part of the subject response is handed over as
                            // parsed; a null result from Gson throws and is caught.
                            m2P.onM2PSubjectDataCallBack(subjectBean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }
}
