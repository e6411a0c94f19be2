/*
 * Requests one page by int number, with only a Context besides.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IMyInformationPlanFragmentV2P extends IBaseV2P {
    void onRequestData(int page, Context context);
}
