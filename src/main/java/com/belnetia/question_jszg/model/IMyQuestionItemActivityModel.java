package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IMyQuestionItemActivityM2P;

/**
 * All four methods return void, so results reach the caller only through the passed M2P.
 */
public interface IMyQuestionItemActivityModel {

    void onGetAnswerIdData(IMyQuestionItemActivityM2P iMyQuestionItemActivityM2P, int answerId, Context context);

    /**
     * questionId is an int and type is a String, the same pair that onWrongTopicData takes.
     */
    void onCollectingData(IMyQuestionItemActivityM2P iMyQuestionItemActivityM2P, int questionId, String type, Context context);

    void onWrongTopicData(IMyQuestionItemActivityM2P iMyQuestionItemActivityM2P,int questionId,String type, Context context);

    /**
     * note is sent as free String text together with the int question id.
     */
    void onTakeNotesData(IMyQuestionItemActivityM2P iMyQuestionItemActivityM2P, int questionId, String note, Context context);

}
