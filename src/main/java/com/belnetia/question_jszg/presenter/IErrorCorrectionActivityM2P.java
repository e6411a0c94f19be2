/*
 * Declares methods receiving ExamTypeBean data and a key and token String pair, plus a
 * parameterless onM2PAddExamData.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.ExamTypeBean;

import java.util.List;

public interface IErrorCorrectionActivityM2P {
    void onM2PGetExamTypeList(List<ExamTypeBean.DataBean> data);
    void onM2PGetQiNiuToken(String key,String token);
    void onM2PAddExamData();
}
