/*
 * Declares a paged request and a total request that takes only a Context.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IInvitationActivityV2P extends IBaseV2P {
    void onRequestData(int page,Context context);
    void onGetInviteTotalData(Context context);
}
