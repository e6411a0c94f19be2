package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface INewsTypeFragmentV2P extends IBaseV2P {
    /**
     * All filters, the page and currentTab go into a single call.
     */
    void onRequestData(int type,int marks,String subjectId,int xPage,int currentTab,Context context);
}
