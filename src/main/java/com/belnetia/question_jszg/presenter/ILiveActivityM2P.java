/*
 * Delivers a live item's detail data and, separately, the user's purchase status as an int.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.LiveDetailBean;

public interface ILiveActivityM2P {
    //加载成功
    void onM2PDataCallBack(LiveDetailBean.DataBean data);
    //我是否购买Buy状态
    void onM2PBuyStatusDataCallBack(int data);
}
