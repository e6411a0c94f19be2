/*
 * Requests one page, given as an int, with a Context.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IMyQuestionActivityV2P extends IBaseV2P {
    void onRequestData(int xPage, Context context);
}
