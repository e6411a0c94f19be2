/*
 * Declares one callback that receives a whole VideoBean object.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.VideoBean;

public interface IOffLineVideoListDownloadingFragmentDataCallBackListener {
    void onDataCallBack(VideoBean data);
}
