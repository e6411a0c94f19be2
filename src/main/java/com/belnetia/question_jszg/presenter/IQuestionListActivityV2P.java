package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IQuestionListActivityV2P extends IBaseV2P {
    void onGetSubjectData(Context context);

    /**
     * onSectionListData and onGetYearData take an int id, whereas onSectionData takes the subject
     * id as a String.
     */
    void onSectionListData(int id, Context context);

    void onSectionData(String subjectId, int type, Context context);

    /**
     * section_ids is one String, not a list; page and type are both int, so swapping them still
     * compiles.
     */
    void onTestPaperData(int page, int type, String section_ids, String keywords, Context context);

    /**
     * itemId comes before index here, unlike the page-first order of onTestPaperData.
     */
    void onRequestData(String itemId, int index, int type, Context context);

    void onGetTopicType(int page, Context context);

    void onGetYearData(int id, Context context);
}
