/*
 * Declares one method receiving a whole VideoBean rather than a nested DataBean.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.VideoBean;

public interface IDownloadVideoActivityM2P {
    void onM2PDataCallBack(VideoBean data);
}
