/*
 * Curriculum screen callbacks: a page of the user's curriculum, the subject list, and the end of
 * paging.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.MyCurriculumBean;
import com.belnetia.question_jszg.bean.SubjectBean;

import java.util.List;

public interface IMyCurriculumActivityM2P {
    //加载成功
    void onM2PMyCurriculumDataCallBack(List<MyCurriculumBean.DataBean.ListBean> list);
    /**
     * Subjects come as SubjectBean.DataBean items, the same type the live list screen gets.
     */
    void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> list);
    //暂无更多数据了
    void onM2PNotMoreData();
}
