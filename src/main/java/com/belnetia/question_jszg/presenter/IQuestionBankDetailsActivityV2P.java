/*
 * Six requests cover the details, collect status read and change, subjects, exam types and buy
 * status, each with a Context last.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IQuestionBankDetailsActivityV2P extends IBaseV2P {
    void onRequestData(String classroomId, Context context);

    void onGetCollectStatusData(String itemId, String itemType, Context context);

    /**
     * handle is an int, and this signature fixes no set of values for it.
     */
    void onChangeCollectStatusData(String itemId, String itemType, int handle, Context context);

    void onSubjectListData(Context context);

    void onGetExamTypeData(String classroomId, Context context);

    /**
     * itemType is an int here but a String in both collect methods above.
     */
    void onGetBuyStatusData(String itemId, int itemType, Context context);
}
