/*
 * Declares one void request taking an int flag and a Context, with no page.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IMyQuestionActivityM2P;

public interface IMyQuestionActivityModel {

    void onRequestData(IMyQuestionActivityM2P iMyQuestionM2P, int flag, Context context);

}
