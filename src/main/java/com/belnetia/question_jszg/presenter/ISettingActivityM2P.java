/*
 * Callbacks for user data, version info, APK download progress as an int, download completion with
 * no data, and logout.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.bean.VersionBean;

public interface ISettingActivityM2P {
    void onM2PDataCallBack(UserBean data);

    void onM2PVersionDataCallBack(VersionBean.DataBean data);

    void onM2PDownloadAPKProgressDataCallBack(int progress);

    void onM2PDownloadAPKCompleteDataCallBack();

    void onLogOutDataCallBack();
}
