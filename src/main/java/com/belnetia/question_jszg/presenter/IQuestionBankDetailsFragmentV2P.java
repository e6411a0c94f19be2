package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IQuestionBankDetailsFragmentV2P extends IBaseV2P {
    /**
     * classroomId and typeId are adjacent Strings, so swapping them still compiles.
     */
    void onRequestData(int page,String subjectId,String classroomId, String typeId,Context context);
}
