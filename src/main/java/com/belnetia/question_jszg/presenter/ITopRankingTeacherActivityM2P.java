/*
 * Its single callback delivers SubjectBean.DataBean items, the subject list type used by other
 * callbacks here.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.SubjectBean;

import java.util.List;

public interface ITopRankingTeacherActivityM2P {
    void onM2PDataCallBack(List<SubjectBean.DataBean> data);
}
