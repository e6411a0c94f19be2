/*
 * Declares two void operations that take only the M2P callback and a Context, with no ids or
 * paging values.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IHelpFeedbackActivityM2P;

public interface IHelpFeedbackActivityModel {

    void onGetMenuData(IHelpFeedbackActivityM2P iHelpFeedbackActivityM2P,Context context);

    void onGetQuestionTypeData(IHelpFeedbackActivityM2P iHelpFeedbackActivityM2P,Context context);
}
