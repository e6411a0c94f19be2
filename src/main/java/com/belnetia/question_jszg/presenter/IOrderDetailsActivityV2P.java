/*
 * Loading and deleting an order both identify it by the same String orderId.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IOrderDetailsActivityV2P extends IBaseV2P {
    void onRequestData(String orderId, Context context);


    void onDeleteOrderData(String orderId, Context context);
}
