/*
 * Declares a single void operation taking an M2P callback, a subjectId and a Context, and
 * returning nothing.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IExamCalendarActivityM2P;

public interface IExamCalendarActivityModel {

     /**
      * subjectId is passed as a String.
      */
     void onCalendarDetails(IExamCalendarActivityM2P iExamCalendarM2P, String subjectId, Context context);

}
