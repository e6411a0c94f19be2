/*
 * Declares a paged fetch keyed by page and subjectId, plus a subject-list fetch; both return void
 * and take a Context.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IPublicClassActivityM2P;

public interface IPublicClassActivityModel {
    public void onGetPublicClassData(IPublicClassActivityM2P iPublicClassActivityM2P, int page,String subjectId, Context context);
    public void onGetSubjectData(IPublicClassActivityM2P iPublicClassActivityM2P, Context context);
}
