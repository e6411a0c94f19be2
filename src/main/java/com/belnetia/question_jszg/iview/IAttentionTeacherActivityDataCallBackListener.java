/*
 * Callback contract with one method that passes a list of subject data beans.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.SubjectBean;

import java.util.List;

public interface IAttentionTeacherActivityDataCallBackListener {
    void onDataCallBack(List<SubjectBean.DataBean> list);
}
