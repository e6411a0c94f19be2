/*
 * Declares one paged void request keyed by page and a teacherId String, with a Context last.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ITeacherIntroduceListenFragmentM2P;

public interface ITeacherIntroduceListenFragmentModel {
    public void onRequestData(ITeacherIntroduceListenFragmentM2P iTeacherIntroduceListenFragmentM2P, int page, String teacherId, Context context);
}
