/*
 * Requests one page of items for a teacherId String, with a Context.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ITeacherIntroduceListenFragmentV2P extends IBaseV2P {
    void onRequestData(int page, String teacherId, Context context);
}
