/*
 * Requests a paged learning-time list and, separately, the learning totals.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ILearningTimeActivityV2P extends IBaseV2P {
    void onRequestData(int page, Context context);

    void onLearningTotalData(Context context);
}
