/*
 * Declares a paged request and a delete request keyed by a goodsId String.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IEditOrderActivityV2P extends IBaseV2P {
    void onRequestData(int page,  Context context);
    void onDeleteData(String goodsId,Context context);
}
