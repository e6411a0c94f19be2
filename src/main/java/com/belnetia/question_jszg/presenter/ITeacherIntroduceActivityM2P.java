/*
 * Four callbacks: the teacher details DataBean, a boolean follow status, a follow result with no
 * data, and a boolean live status.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.TeacherDetailsBean;

public interface ITeacherIntroduceActivityM2P {
    void onM2PDataCallBack(TeacherDetailsBean.DataBean data);

    void onM2PFollowStatusDataCallBack(boolean data);

    void onM2PFollowTeacherDataCallBack();

    void onM2PGetTeacherLiveStatusData(boolean data);
}
