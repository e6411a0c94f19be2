/*
 * Requests one page of questions for a problemTypeId String, with a Context.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IQuestionFragmentV2P extends IBaseV2P {
    void onRequestData(int page, String problemTypeId, Context context);
}
