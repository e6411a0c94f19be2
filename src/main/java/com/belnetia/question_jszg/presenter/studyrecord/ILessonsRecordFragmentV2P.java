/*
 * Request side of the lessons-record screen: one Context-taking data request plus the members
 * inherited from IBaseV2P.
 */
package com.belnetia.question_jszg.presenter.studyrecord;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IBaseV2P;

/**
 * Description:目标课程 View To Presenter
 */
public interface ILessonsRecordFragmentV2P extends IBaseV2P {

    void onRequestData(Context context);//请求数据
}
