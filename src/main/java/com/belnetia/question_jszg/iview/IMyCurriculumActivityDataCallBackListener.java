/*
 * Declares callbacks through which an implementer receives a subject list, a list of curriculum
 * items, or a signal that carries no data.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.MyCurriculumBean;
import com.belnetia.question_jszg.bean.SubjectBean;

import java.util.List;

public interface IMyCurriculumActivityDataCallBackListener {
    void onNotMoreData();

    void onGetSubjectDataCallBack(List<SubjectBean.DataBean> subjectList);

    void onMyCurriculumDataCallBack(List<MyCurriculumBean.DataBean.ListBean> curriculumList);
}
