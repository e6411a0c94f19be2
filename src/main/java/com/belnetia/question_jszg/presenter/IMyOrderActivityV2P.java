/*
 * Only one request here: deleting an order identified by a String id.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IMyOrderActivityV2P extends IBaseV2P {
    void onDeleteOrderData(String orderId,  Context context);
}
