package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IDailyPracticeActivityV2P extends IBaseV2P {
    /**
     * Only this request takes a typeId and a year besides the page number.
     */
    void onRequestData(int page, int typeId, int subjectId, int year, Context context);
    void onGetSubjectsData(int parentId,Context context);
    void onSectionListData(int sectionId,Context context);
    void onSectionData(int subjectId, int page,Context context);
    void onGetAnswerIdData(int id,Context context);
    void onGetYearList(int subjectId,Context context);
}
