package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IExamCalendarActivityV2P extends IBaseV2P {
    /**
     * subjectId is passed as a String.
     */
    void onCalendarDetails(String subjectId, Context context);
}
