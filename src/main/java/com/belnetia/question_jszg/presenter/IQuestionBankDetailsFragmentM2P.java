/*
 * Delivers ExaminationPaperListBean papers as a list, or onM2PNotMoreData, which passes nothing.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.ExaminationPaperListBean;

import java.util.List;

public interface IQuestionBankDetailsFragmentM2P {
    void onM2PDataCallBack(List<ExaminationPaperListBean> papers);

    void onM2PNotMoreData();
}
