package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IApplyTeacherActivityM2P;

//申请老师
public interface IApplyTeacherActivityModel {

    /**
     * @param m2P       回调接口
     * @param phone
     * @param name
     * @param subject
     * @param education
     * @param school
     * @param major
     * @param unit
     * @param context
     */
    void onRequestData(IApplyTeacherActivityM2P m2P, String phone, String name, int subject,
                       String education, String school, String major, String unit,Context context);

    /**
     * Subject choices for the application. onRequestData takes the chosen subject as the int
     * subject.
     */
    void onGetSubjectList(IApplyTeacherActivityM2P m2P, Context context);

}
