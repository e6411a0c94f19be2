/*
 * Requests from the subject study-record view: the whole subject list, or one subject's details
 * keyed by subjectId and tagged with a list position.
 */
package com.belnetia.question_jszg.presenter.studyrecord;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IBaseV2P;

/**
 * Description:科目学习记录 View To Presenter
 */
public interface ISubjectRecordFragmentV2P extends IBaseV2P {

    void onListRequestData(Context context);//请求列表数据

    void onDetailRequestData(Context context, String subjectId, int position);//请求详情数据
}
