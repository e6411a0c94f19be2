/*
 * A single callback delivering a list of SubjectBean entries.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.SubjectBean;

import java.util.List;

public interface IAttentionTeacherActivityM2P {
    void onM2PDataCallBack(List<SubjectBean.DataBean> dataBeans);
}
