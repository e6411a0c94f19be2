package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IInformationFragmentV2P extends IBaseV2P {
    void onRequestData(String id, int page,Context context);
    /**
     * subjectId is an int, while year and sheetId are Strings.
     */
    void onTestPaperData(int subjectId, String year, String sheetId,Context context);
    void onSectionData(String id,int subject,Context context);
    void onSectionListData(int id,Context context);
}
