/*
 * Requests the subject list, or one page of public classes filtered by a subjectId String.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IPublicClassActivityV2P extends IBaseV2P {
    void onGetSubjectData(Context context);

    void onGetPublicClassData(int page, String subjectId, Context context);
}
