/*
 * Declares one void request that takes flag and orderNum as adjacent Strings, so their order
 * matters.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IWXPayEntryActivityM2P;

public interface IWXPayEntryActivityModel {
    public void onRequestData(IWXPayEntryActivityM2P iwxPayEntryActivityM2P,String flag,String orderNum, Context context);
}
