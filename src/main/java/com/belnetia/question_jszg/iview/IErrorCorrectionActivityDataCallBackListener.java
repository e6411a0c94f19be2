/*
 * Callback contract delivering exam type entries, one payload-free notification, and a token
 * string paired with a key string.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.ExamTypeBean;

import java.util.List;

public interface IErrorCorrectionActivityDataCallBackListener {
    void onGetExamTypeList(List<ExamTypeBean.DataBean> list);

    void onAddExamData();

    void onGetQiNiuToken(String token,String key);
}
