package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ICourseListActivityV2P extends IBaseV2P {
    /**
     * Only a subjectId int and a Context are needed to fetch years.
     */
    void onGetYearData(int subjectId,Context context);
}
