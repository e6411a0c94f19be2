package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IInformationFragmentV2P extends IBaseV2P {
    void onRequestData(String subjectId, int page,Context context);
    /**
     * page is an int, while typeId and subjectId are Strings.
     */
    void onTestPaperData(int page, String typeId, String subjectId,Context context);
    void onSectionData(String subjectId,int page,Context context);
    void onSectionListData(int sectionId,Context context);
}
