/*
 * Requests one page for a teacherId; page and type are adjacent ints, so their order goes
 * unchecked.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ITeacherIntroduceCurriculumFragmentV2P extends IBaseV2P {
    void onRequestData(int page, int type, String teacherId, Context context);
}
