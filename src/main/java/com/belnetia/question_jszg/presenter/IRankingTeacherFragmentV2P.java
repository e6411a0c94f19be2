package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IRankingTeacherFragmentV2P extends IBaseV2P {
    /**
     * page and sotType are both int, so the compiler will not catch them being swapped.
     */
    void onRequestData(int page, int sotType, Context context);

    /**
     * isFollow and id are both int, so swapping them still compiles.
     */
    void onAttentionTeacherData(int isFollow, int id, Context context);
}
