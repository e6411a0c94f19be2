package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IMyCurriculumActivityV2P extends IBaseV2P {
    /**
     * Page, subject and keyword all go into a single request.
     */
    void onMyCurriculumData(int xPage,String subjectId, String keyWord, Context context);
    void onGetSubjectData(Context context);
}
