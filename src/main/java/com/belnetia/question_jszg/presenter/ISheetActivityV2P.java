/*
 * examId, logExamId and costTime are all Strings, so their order goes unchecked.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ISheetActivityV2P extends IBaseV2P {
    void onRequestData(String examId,String logExamId,String costTime, Context context);
}
