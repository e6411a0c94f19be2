/*
 * onGetInviteTotalData takes no paging value, while onRequestData adds an int page; both return
 * nothing.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IInvitationActivityM2P;

public interface IInvitationActivityModel {

    void onGetInviteTotalData(IInvitationActivityM2P iInvitationM2P, Context context);
    void onRequestData(IInvitationActivityM2P iInvitationM2P, int page, Context context);
}
