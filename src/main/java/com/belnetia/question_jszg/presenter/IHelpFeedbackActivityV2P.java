/*
 * Declares two requests that take only a Context.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IHelpFeedbackActivityV2P extends IBaseV2P {
    void onGetMenuData(Context context);
    void onGetQuestionTypeData(Context context);
}
