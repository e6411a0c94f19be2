/*
 * Callback contract delivering a subject list and a question bank entry list through separate
 * calls, plus one payload-free notification.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.MyQuestionBankBean;
import com.belnetia.question_jszg.bean.SubjectBean;

import java.util.List;

public interface IBuyPackageActivityDataCallBackListener {
    void onGetSubjectDataCallBack(List<SubjectBean.DataBean> list);

    void onDataCallBack(List<MyQuestionBankBean.DataBean.ListBean> list);

    void onNotMoreData();
}
