/*
 * Callbacks carrying either a message string or a list of SubjectBean entries.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.SubjectBean;

import java.util.List;

public interface IApplyTeacherActivityM2P {
    void onM2PDataCallBack(String message);

    void onM2PSubjectDataCallBack(List<SubjectBean.DataBean> dataBeans);
}
