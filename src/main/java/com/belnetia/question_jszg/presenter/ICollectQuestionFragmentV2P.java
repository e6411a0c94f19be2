/*
 * Declares one paged request taking a page number, a keyWord String and a Context.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ICollectQuestionFragmentV2P extends IBaseV2P {
    void onCollectingData(int page, String keyWord,Context context);
}
