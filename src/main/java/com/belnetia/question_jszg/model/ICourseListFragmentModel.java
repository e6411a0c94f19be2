package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ICourseListFragmentM2P;

//模块  课程列表
public interface ICourseListFragmentModel {
    /**
     * 获取课程列表
     * @param m2P   回调接口
     * @param page
     * @param classroomType  课程类型
     * @param subjectId
     * @param year
     * @param context
     */
    void onRequestData(ICourseListFragmentM2P m2P, int page, int classroomType, int subjectId,int year, Context context);
}
