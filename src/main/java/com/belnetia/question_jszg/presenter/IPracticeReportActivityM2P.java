/*
 * Its single callback delivers one PracticeReportBean.DataBean rather than a list.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.PracticeReportBean;

public interface IPracticeReportActivityM2P {
    void onM2PDataCallBack(PracticeReportBean.DataBean data);
}
