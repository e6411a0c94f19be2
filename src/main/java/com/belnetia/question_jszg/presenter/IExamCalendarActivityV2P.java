package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IExamCalendarActivityV2P extends IBaseV2P {
    /**
     * time is passed as a String, and its format is not fixed here.
     */
    void onCalendarDetails(String time, Context context);
}
