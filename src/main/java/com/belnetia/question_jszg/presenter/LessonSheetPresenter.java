package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.model.LessonSheetActivityModel;

/**
 * Asks a model for a course chapter by course and plan id. The view goes to the model directly, so
 * results reach the view without this presenter.
 */
public class LessonSheetPresenter {

    private ILessonSheetView view;
    LessonSheetActivityModel model;

    public LessonSheetPresenter(ILessonSheetView view) {
        this.view = view;
        model = new LessonSheetActivityModel();
    }

    public void getChapterInfo(int mCourseid, int mPlanid, Context mContext) {
        model.getCourseChapter(view, mCourseid, mPlanid, mContext);
    }
}
