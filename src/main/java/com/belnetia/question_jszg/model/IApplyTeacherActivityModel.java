package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IApplyTeacherActivityM2P;

//申请老师
public interface IApplyTeacherActivityModel {

    /**
     * @param m2P       回调接口
     * @param b_s_name
     * @param b_s_phone
     * @param b_s_subject_id
     * @param b_s_level
     * @param front
     * @param back
     * @param b_s_brief
     * @param context
     */
    void onRequestData(IApplyTeacherActivityM2P m2P, String b_s_name, String b_s_phone, int b_s_subject_id,
                       String b_s_level, String front, String back, String b_s_brief,Context context);

    /**
     * Subject choices for the application. onRequestData takes the chosen subject as the int
     * b_s_subject_id.
     */
    void onGetSubjectList(IApplyTeacherActivityM2P m2P, Context context);

}
