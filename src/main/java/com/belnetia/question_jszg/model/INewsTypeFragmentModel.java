package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.INewsTypeFragmentM2P;

public interface INewsTypeFragmentModel {

    /**
     * All filters go in one call: four ints, plus subjectId as a String.
     */
    void onRequestData(INewsTypeFragmentM2P iNewsTypeFragmentM2P,int page,int limit,String subjectId,int categoryId,int status, Context context);

}
