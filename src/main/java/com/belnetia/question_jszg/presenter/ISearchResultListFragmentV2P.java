package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ISearchResultListFragmentV2P extends IBaseV2P {
    /**
     * Same parameter list as ISingleSearchResultActivityV2P; keyWords, type and itemId are all
     * Strings, so the compiler does not check their order.
     */
    void onRequestData(String keyWords, String type, int index, String itemId, Context context);
}
