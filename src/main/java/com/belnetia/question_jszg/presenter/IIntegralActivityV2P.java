/*
 * Declares one request taking only a page number and a Context.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IIntegralActivityV2P extends IBaseV2P {
    void onRequestData(int page,  Context context);
}
