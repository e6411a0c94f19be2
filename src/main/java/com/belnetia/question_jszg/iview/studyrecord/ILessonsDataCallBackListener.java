/*
 * Callback that hands a list of lesson study-record items to whoever implements it, through its
 * one method.
 */
package com.belnetia.question_jszg.iview.studyrecord;

import com.belnetia.question_jszg.bean.studyrecord.LessonsRecordBean;

import java.util.List;

/**
 *
 * 功能描述：课程学习记录数据接口
 */

public interface ILessonsDataCallBackListener {

    void onDataCallBack(List<LessonsRecordBean.DataBean.ListBean> list);
}
