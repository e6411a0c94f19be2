/*
 * Callback contract delivering one live detail data bean and, separately, a purchase status int.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.LiveDetailBean;

public interface ILiveActivityDataCallBackListener {
    void onDataCallBack(LiveDetailBean.DataBean dataBean);

    void onBuyStatusDataCallBack(int buyStatus);
}
