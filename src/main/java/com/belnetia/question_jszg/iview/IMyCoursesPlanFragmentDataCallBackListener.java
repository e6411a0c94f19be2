/*
 * Callback contract passing a list of curriculum entries, plus one payload-free notification.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.MyCurriculumBean;

import java.util.List;

public interface IMyCoursesPlanFragmentDataCallBackListener {
    void onDataCallBack(List<MyCurriculumBean.DataBean.ListBean> list);

    void onNotMoreData();
}
