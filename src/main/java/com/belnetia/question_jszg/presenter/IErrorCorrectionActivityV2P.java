/*
 * Declares three requests; only onAddExamData carries a payload, as a single json String.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IErrorCorrectionActivityV2P extends IBaseV2P {
    void onGetExamTypeList(Context context);
    void onGetQiNiuToken(Context context);
    void onAddExamData(String json,Context context);
}
