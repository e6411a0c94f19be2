/*
 * One callback returns the requested video's VideoBean to the downloading list.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.VideoBean;

public interface IOffLineVideoListDownloadingFragmentM2P {
    //加载成功
    void onM2PDataCallBack(VideoBean data);
}
