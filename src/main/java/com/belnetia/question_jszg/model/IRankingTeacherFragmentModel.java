package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IRankingTeacherFragmentM2P;

public interface IRankingTeacherFragmentModel {
    public void onRequestData(IRankingTeacherFragmentM2P iRankingTeacherFragmentM2P, int page, int teacherCategoryId, Context context);
    /**
     * The follow toggle takes teacherId and status as ints, whereas ITeacherIntroduceActivityModel
     * uses a String teacherId.
     */
    public void onAttentionTeacherData(IRankingTeacherFragmentM2P iRankingTeacherFragmentM2P, int teacherId, int status, Context context);
}
