/*
 * Its single request method takes an orderId String and a Context.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IPayCompleteV2P extends IBaseV2P {
    void onRequestData(String orderId, Context context);
}
