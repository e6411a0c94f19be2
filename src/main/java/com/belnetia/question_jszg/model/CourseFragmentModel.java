package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ICourseFragmentM2P;

/**
 * Describe:课程界面的Model
 */

public class CourseFragmentModel implements ICourseFragmentModel {

    /**
     * 请求数据
     *
     * @param m2P     回调接口
     * @param context 上下文
     */
    @Override
    public void onRequestData(final ICourseFragmentM2P m2P, Context context, String subjectId) {
    }

}
