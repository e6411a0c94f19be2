package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface INewsTypeFragmentV2P extends IBaseV2P {
    /**
     * All filters, the page and status go into a single call.
     */
    void onRequestData(int page,int limit,String subjectId,int categoryId,int status,Context context);
}
