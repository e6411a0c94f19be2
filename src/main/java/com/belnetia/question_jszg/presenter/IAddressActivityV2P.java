/*
 * Address requests: a page by number, and deleting or setting one address by its int id.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IAddressActivityV2P extends IBaseV2P {
    void onRequestData(int page, Context context);

    void onDeleteAddress(int id, Context context);

    void onSetAddress(int id, Context context);
}
