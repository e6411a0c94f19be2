/*
 * Declares two void operations; onLearningTotalData takes no page, while onRequestData is paged by
 * an int page.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ILearningTimeActivityM2P;

public interface ILearningTimeActivityModel {

     void onLearningTotalData(ILearningTimeActivityM2P iLearningTimeM2P, Context context);

     void onRequestData(ILearningTimeActivityM2P iLearningTimeM2P, int page, Context context);

}
