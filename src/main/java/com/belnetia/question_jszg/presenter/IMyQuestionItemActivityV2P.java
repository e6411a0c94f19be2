package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IMyQuestionItemActivityV2P extends IBaseV2P {
    void onWrongTopicData(int category, String subject_id, Context context);

    void onCollectingData(int category, String subject_id, Context context);

    void onTakeNotesData(int category, String subject_id, Context context);

    /**
     * questionId goes in as an int but comes back as a String.
     */
    void onGetAnswerIdData(int questionId, Context context);
}
