/*
 * Its single request method is keyed by a logExamId String and a Context.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IPracticeReportActivityV2P extends IBaseV2P {
    void onRequestData(String logExamId, Context context);
}
