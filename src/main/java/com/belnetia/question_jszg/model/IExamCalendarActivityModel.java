package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IExamCalendarActivityM2P;

public interface IExamCalendarActivityModel {

     /**
      * date is passed as a String, so its format is set by the caller and the implementation, not
      * by this type.
      */
     void onCalendarDetails(IExamCalendarActivityM2P iExamCalendarM2P, String date, Context context);

}
