package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.INewsTypeFragmentM2P;

public interface INewsTypeFragmentModel {

    /**
     * All filters go in one call: four ints, plus content as a String.
     */
    void onRequestData(INewsTypeFragmentM2P iNewsTypeFragmentM2P,int flag,int type,String content,int typeId,int currency, Context context);

}
