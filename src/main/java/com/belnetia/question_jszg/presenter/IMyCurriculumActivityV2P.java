package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IMyCurriculumActivityV2P extends IBaseV2P {
    /**
     * page, subjectId and status all go into a single request.
     */
    void onMyCurriculumData(int page,String subjectId, String status, Context context);
    void onGetSubjectData(Context context);
}
