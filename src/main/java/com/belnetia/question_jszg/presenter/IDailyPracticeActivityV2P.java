package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IDailyPracticeActivityV2P extends IBaseV2P {
    /**
     * Only this request takes an explicit pageSize besides the page number.
     */
    void onRequestData(int id, int subjectId, int page, int pageSize, Context context);
    void onGetSubjectsData(int type,Context context);
    void onSectionListData(int id,Context context);
    void onSectionData(int subjectId, int type,Context context);
    void onGetAnswerIdData(int id,Context context);
    void onGetYearList(int type,Context context);
}
