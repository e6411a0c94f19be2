package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IQuestionBankDetailsFragmentV2P extends IBaseV2P {
    /**
     * keywords and categoryId are adjacent Strings, so swapping them still compiles.
     */
    void onRequestData(int index,String itemId,String keywords, String categoryId,Context context);
}
