package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ISearchResultListFragmentV2P extends IBaseV2P {
    /**
     * Same parameter list as ISingleSearchResultActivityV2P; subjectId, type and keyword are all
     * Strings, so the compiler does not check their order.
     */
    void onRequestData(String subjectId, String type, int page, String keyword, Context context);
}
