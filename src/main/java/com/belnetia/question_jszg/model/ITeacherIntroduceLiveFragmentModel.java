/*
 * Declares one paged void request keyed by page and a teacherId String, with a Context last.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ITeacherIntroduceLiveFragmentM2P;

public interface ITeacherIntroduceLiveFragmentModel {
    public void onRequestData(ITeacherIntroduceLiveFragmentM2P iTeacherIntroduceLiveFragmentM2P, int page, String teacherId, Context context);
}
