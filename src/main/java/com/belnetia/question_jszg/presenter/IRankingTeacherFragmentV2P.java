package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IRankingTeacherFragmentV2P extends IBaseV2P {
    /**
     * page and subjectId are both int, so the compiler will not catch them being swapped.
     */
    void onRequestData(int page, int subjectId, Context context);

    /**
     * page and subjectId are both int, so swapping them still compiles.
     */
    void onAttentionTeacherData(int page, int subjectId, Context context);
}
