package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ICourseFragmentM2P;

//模块  课程
public interface ICourseFragmentModel {

    /**
     * 获取课程数据
     * @param m2P  回调接口
     * @param context
     * @param subjectId 分类学科
     */
    void onRequestData(ICourseFragmentM2P m2P, Context context, String subjectId);
}
