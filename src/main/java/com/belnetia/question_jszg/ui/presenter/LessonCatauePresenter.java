/*
 * Thin presenter that creates its own model and forwards combo-list requests to it. It passes the
 * view along so the model can report results to the view directly.
 */
package com.belnetia.question_jszg.ui.presenter;

import android.content.Context;

import com.belnetia.question_jszg.model.LessonCatagueActivityModel;
import com.belnetia.question_jszg.presenter.ILessonCatagueActivityView;

public class LessonCatauePresenter {
    private ILessonCatagueActivityView view;
    private LessonCatagueActivityModel model;
    public LessonCatauePresenter(ILessonCatagueActivityView view) {
        this.view=view;
        model= new LessonCatagueActivityModel();
    }
    public void getComboList(String name, Context context){
        model.getComboList(view,name,context);
    }
}
