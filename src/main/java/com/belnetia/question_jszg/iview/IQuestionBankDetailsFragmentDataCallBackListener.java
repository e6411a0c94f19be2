/*
 * Declares callbacks that deliver a list of top-level ExaminationPaperListBean objects or a signal
 * with no payload.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.ExaminationPaperListBean;

import java.util.List;

public interface IQuestionBankDetailsFragmentDataCallBackListener {
    void onNotMoreData();

    void onDataCallBack(List<ExaminationPaperListBean> typeList);
}
