/*
 * Declares callbacks for question bank details, a collect flag, subject and paper type lists, and
 * a buy status as an int.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.QuestionBankDetailsBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.TypeListBean;

import java.util.List;

public interface IQuestionBankDetailsActivityDataCallBackListener {
    void onDataCallBack(QuestionBankDetailsBean.DataBean details);

    /**
     * The collect state is a primitive boolean, so a null state can never arrive here.
     */
    void onGetCollectStatusDataCallBack(boolean isCollect);

    void onSubjectListDataCallBack(List<SubjectBean.DataBean> subjectList);

    void onGetExamTypeDataCallBack(List<TypeListBean.DataBean> paperTypeList);

    void onBuyStatusDataCallBack(int status);
}
