package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IMyCoursesPlanFragmentV2P extends IBaseV2P {
    /**
     * subjectId is a String here, while xPage is an int.
     */
    void onRequestData(int xPage,String subjectId, Context context);
}
