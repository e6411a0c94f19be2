/*
 * Callback contract delivering an invite total data bean and a list of invitation entries through
 * separate calls, plus one payload-free notification.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.InvitationBean;
import com.belnetia.question_jszg.bean.InviteTotalBean;

import java.util.List;

public interface IInvitationActivityDataCallBackListener {
    void onInviteTotalDataCallBack(InviteTotalBean.DataBean dataBean);

    void onDataCallBack(List<InvitationBean.DataBean.ListBean> list);

    void onNotMoreData();
}
