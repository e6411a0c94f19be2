/*
 * Declares two void operations: a paged request with classroomType and subjectId, and a banner
 * request keyed by an int advertiseId.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ICurriculumFragmentM2P;

public interface ICurriculumFragmentModel {

    void onRequestData(ICurriculumFragmentM2P iCurriculumM2P,int page,int classroomType,String subjectId, Context context);

    void onSingleBannerData(ICurriculumFragmentM2P iHomePageFragmentM2P, int advertiseId, Context context);
}
