/*
 * Declares four void requests about one teacher, each keyed by a teacherId String and taking a
 * Context last.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ITeacherIntroduceActivityM2P;

public interface ITeacherIntroduceActivityModel {
    public void onRequestData(ITeacherIntroduceActivityM2P iTeacherIntroduceActivityM2P, String teacherId, Context context);
    public void onGetTeacherLiveStatusData(ITeacherIntroduceActivityM2P iTeacherIntroduceActivityM2P, String teacherId, Context context);

    /**
     * Only this member takes an extra argument, the int type, placed after teacherId.
     */
    public void onFollowTeacherData(ITeacherIntroduceActivityM2P iTeacherIntroduceActivityM2P, String teacherId, int type, Context context);
    public void onFollowStatusData(ITeacherIntroduceActivityM2P iTeacherIntroduceActivityM2P, String teacherId, Context context);
}
