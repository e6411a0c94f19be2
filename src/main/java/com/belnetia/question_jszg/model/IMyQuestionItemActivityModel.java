package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IMyQuestionItemActivityM2P;

/**
 * All four methods return void, so results reach the caller only through the passed M2P.
 */
public interface IMyQuestionItemActivityModel {

    void onGetAnswerIdData(IMyQuestionItemActivityM2P iMyQuestionItemActivityM2P, int examId, Context context);

    /**
     * page is an int and keyWord is a String, the same pair that onWrongTopicData takes.
     */
    void onCollectingData(IMyQuestionItemActivityM2P iMyQuestionItemActivityM2P, int page, String keyWord, Context context);

    void onWrongTopicData(IMyQuestionItemActivityM2P iMyQuestionItemActivityM2P,int page,String keyWord, Context context);

    /**
     * keyWord is sent as free String text together with the int page.
     */
    void onTakeNotesData(IMyQuestionItemActivityM2P iMyQuestionItemActivityM2P, int page, String keyWord, Context context);

}
