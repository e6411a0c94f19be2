/*
 * Callback contract with one method passing a single VideoBean.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.VideoBean;

public interface IDownloadVideoActivityDataCallBackListener {
    void onDataCallBack(VideoBean data);
}
