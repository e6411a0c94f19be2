/*
 * Declares one void paged request that also filters by learnDate, passed as a String.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ILearningRecordActivityM2P;

public interface ILearningRecordActivityModel {
     void onRequestData(ILearningRecordActivityM2P iLearningRecordM2P,int page,String learnDate, Context context);
}
