package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IRankingTeacherFragmentM2P;

public interface IRankingTeacherFragmentModel {
    public void onRequestData(IRankingTeacherFragmentM2P iRankingTeacherFragmentM2P, int page, int subjectId, Context context);
    /**
     * The favourite-teacher list request takes page and subjectId as ints, both sent unchanged.
     */
    public void onAttentionTeacherData(IRankingTeacherFragmentM2P iRankingTeacherFragmentM2P, int page, int subjectId, Context context);
}
