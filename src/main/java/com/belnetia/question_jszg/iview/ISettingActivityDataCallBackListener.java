/*
 * Declares callbacks for a whole UserBean, version data, an int download progress, and two signals
 * with no payload.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.bean.VersionBean;

public interface ISettingActivityDataCallBackListener {
    void onDataCallBack(UserBean userInfo);

    void onVersionDataCallBack(VersionBean.DataBean dataBean);

    void onDownloadAPKProgressDataCallBack(int progress);

    void onDownloadAPKCompleteDataCallBack();

    void onLogOutDataCallBack();
}
