/*
 * Declares callbacks for a subject list and a list of audition course ListBeanX entries, plus one
 * signal with no payload.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.AuditionCourseBean;
import com.belnetia.question_jszg.bean.SubjectBean;

import java.util.List;

public interface IPublicClassActivityDataCallBackListener {

    void onNotMoreData();

    void onGetSubjectDataCallBack(List<SubjectBean.DataBean> subjectList);

    void onGetPublicClassData(List<AuditionCourseBean.DataBean.ListBeanX> publicClassList);
}
