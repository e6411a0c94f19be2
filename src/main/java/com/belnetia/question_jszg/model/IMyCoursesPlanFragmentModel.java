/*
 * Declares one void paged request with an int page and a String status filter.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IMyCoursesPlanFragmentM2P;

public interface IMyCoursesPlanFragmentModel {

    void onRequestData(IMyCoursesPlanFragmentM2P iMyCoursesM2P, int page,String status, Context context);

}
