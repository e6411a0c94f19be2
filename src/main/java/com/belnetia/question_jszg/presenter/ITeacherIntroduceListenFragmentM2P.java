/*
 * Delivers AuditionCourseBean.DataBean.ListBeanX items, the type IPublicClassActivityM2P uses, or
 * onM2PNotMoreData.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.AuditionCourseBean;

import java.util.List;

public interface ITeacherIntroduceListenFragmentM2P {
    void onM2PDataCallBack(List<AuditionCourseBean.DataBean.ListBeanX> data);

    void onM2PNotMoreData();
}
