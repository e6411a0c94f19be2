/*
 * Declares two void operations; onMyCurriculumData takes page, subjectId and status, while
 * onGetSubjectData takes no filters at all.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IMyCurriculumActivityM2P;

public interface IMyCurriculumActivityModel {

    void onMyCurriculumData(IMyCurriculumActivityM2P iMyCurriculumM2P, int page, String subjectId, String status, Context context);

    void onGetSubjectData(IMyCurriculumActivityM2P iMyCurriculumM2P, Context context);
}
