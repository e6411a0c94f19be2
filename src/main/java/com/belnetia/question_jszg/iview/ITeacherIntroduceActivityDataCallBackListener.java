/*
 * Declares callbacks for a teacher details object, two boolean flags, and one signal that carries
 * no data.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.TeacherDetailsBean;

public interface ITeacherIntroduceActivityDataCallBackListener {
    void onDataCallBack(TeacherDetailsBean.DataBean teacherDetails);

    void onFollowStatusDataCallBack(boolean isFollowed);

    void onFollowTeacherDataCallBack();

    void onGetTeacherLiveStatusData(boolean isLive);
}
