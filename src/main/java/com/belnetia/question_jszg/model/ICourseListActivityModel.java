/*
 * Declares one request for the years of a subject, with the subject given as an int id.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ICourseListActivityM2P;

//课程列表
public interface ICourseListActivityModel {

    void onGetYearData(ICourseListActivityM2P m2P, int subjectId, Context context);
}
