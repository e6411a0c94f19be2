package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IMyQuestionItemActivityV2P extends IBaseV2P {
    void onWrongTopicData(int page, String keyWord, Context context);

    void onCollectingData(int page, String keyWord, Context context);

    void onTakeNotesData(int page, String keyWord, Context context);

    /**
     * examId goes in as an int but comes back as a String.
     */
    void onGetAnswerIdData(int examId, Context context);
}
