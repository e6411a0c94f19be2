package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IQuestionListActivityV2P extends IBaseV2P {
    void onGetSubjectData(Context context);

    /**
     * onSectionListData and onGetYearData take an int id (sectionId, subjectId), whereas
     * onSectionData takes subjectId as a String.
     */
    void onSectionListData(int sectionId, Context context);

    void onSectionData(String subjectId, int page, Context context);

    /**
     * typeId is one String, not a list; page and year are both int, so swapping them still
     * compiles.
     */
    void onTestPaperData(int page, int year, String typeId, String subjectId, Context context);

    /**
     * subjectId comes before page here, unlike the page-first order of onTestPaperData.
     */
    void onRequestData(String subjectId, int page, int year, Context context);

    void onGetTopicType(int isVip, Context context);

    void onGetYearData(int subjectId, Context context);
}
