/*
 * Three callbacks: a SubjectBean.DataBean list, AuditionCourseBean.DataBean.ListBeanX items for
 * public classes, and onM2PNotMoreData, which passes nothing.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.AuditionCourseBean;
import com.belnetia.question_jszg.bean.SubjectBean;

import java.util.List;

public interface IPublicClassActivityM2P {
    void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> data);

    void onM2PGetPublicClassData(List<AuditionCourseBean.DataBean.ListBeanX> data);

    void onM2PNotMoreData();
}
