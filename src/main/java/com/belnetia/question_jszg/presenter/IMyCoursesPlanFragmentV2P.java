package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IMyCoursesPlanFragmentV2P extends IBaseV2P {
    /**
     * status is a String here, while page is an int.
     */
    void onRequestData(int page,String status, Context context);
}
