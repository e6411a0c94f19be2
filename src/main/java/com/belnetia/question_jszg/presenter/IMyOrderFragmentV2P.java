/*
 * Requests an order page by int page and String status.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IMyOrderFragmentV2P extends IBaseV2P {
    void onRequestData(int xPage, String status,Context context);
}
