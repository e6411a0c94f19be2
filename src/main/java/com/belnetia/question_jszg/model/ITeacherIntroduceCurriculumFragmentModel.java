package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ITeacherIntroduceCurriculumFragmentM2P;

public interface ITeacherIntroduceCurriculumFragmentModel {
    /**
     * page and type are adjacent ints; swapping them still compiles.
     */
    public void onRequestData(ITeacherIntroduceCurriculumFragmentM2P iTeacherIntroduceCurriculumFragmentM2P, int page, int type, String teacherId, Context context);
}
