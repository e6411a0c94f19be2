/*
 * Declares two callbacks that carry no data and one that receives a live URL data object.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.LiveUrlBean;

public interface IOutLineFragmentDataCallBackListener {

    void onDataCallBack();

    void onNotMoreData();

    void onGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean playUrl);
}
