/*
 * The lessons-record model uses this callback to hand its list of LessonsRecordBean items back to
 * the presenter.
 */
package com.belnetia.question_jszg.presenter.studyrecord;

import com.belnetia.question_jszg.bean.studyrecord.LessonsRecordBean;

import java.util.List;

/**
 * Description:目标课程Model To Presenter
 */
public interface ILessonsRecordFragmentM2P {

    void onM2PDataCallBack(List<LessonsRecordBean.DataBean.ListBean> list);
}
