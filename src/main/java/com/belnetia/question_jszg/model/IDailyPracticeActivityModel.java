/*
 * Declares six void operations, each taking the same IDailyPracticeActivityM2P first and a Context
 * last; none returns a value.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IDailyPracticeActivityM2P;

public interface IDailyPracticeActivityModel {

     /**
      * Takes page plus three int filters: typeId, subjectId and year.
      */
     void onRequestData(IDailyPracticeActivityM2P iDailyPracticeM2P,int page, int typeId,
                        int subjectId,int year,Context context);

     void onGetAnswerIdData(IDailyPracticeActivityM2P iDailyPracticeM2P,int id,Context context);

     /**
      * Keyed by parentId, while onGetYearList and onSectionData take a subjectId.
      */
     void onGetSubjectsData(IDailyPracticeActivityM2P iDailyPracticeM2P,int parentId,Context context);

     void onGetYearList(IDailyPracticeActivityM2P iDailyPracticeM2P,int subjectId,Context context);

     /**
      * Unlike onSectionData, this takes sectionId without a subjectId.
      */
     void onSectionListData(IDailyPracticeActivityM2P iDailyPracticeM2P,int sectionId,Context context);

     void onSectionData(IDailyPracticeActivityM2P iDailyPracticeM2P,int subjectId,int page,Context context);

}
