/*
 * Five callbacks deliver the details DataBean, a boolean collect status, TypeListBean exam types,
 * SubjectBean subjects, and the buy status.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.QuestionBankDetailsBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.TypeListBean;

import java.util.List;

public interface IQuestionBankDetailsActivityM2P {
    void onM2PDataCallBack(QuestionBankDetailsBean.DataBean data);

    void onM2PGetCollectStatusDataCallBack(boolean data);

    void onM2PGetExamTypeDataCallBack(List<TypeListBean.DataBean> data);

    void onM2PSubjectListDataCallBack(List<SubjectBean.DataBean> data);

    /**
     * Buy status comes back as an int, whereas collect status is a boolean.
     */
    void onM2PBuyStatusDataCallBack(int status);
}
