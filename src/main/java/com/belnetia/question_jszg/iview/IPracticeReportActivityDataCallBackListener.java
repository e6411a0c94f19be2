/*
 * Declares one callback that receives a single practice report data object.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.PracticeReportBean;

public interface IPracticeReportActivityDataCallBackListener {
    void onDataCallBack(PracticeReportBean.DataBean report);
}
