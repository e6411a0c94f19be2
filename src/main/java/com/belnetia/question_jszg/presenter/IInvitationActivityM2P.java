/*
 * Declares methods receiving InvitationBean list entries and an InviteTotalBean DataBean, plus a
 * parameterless onM2PNotMoreData.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.InvitationBean;
import com.belnetia.question_jszg.bean.InviteTotalBean;

import java.util.List;

public interface IInvitationActivityM2P {
    void onM2PDataCallBack(List<InvitationBean.DataBean.ListBean> list);
    void onM2PInviteTotalDataCallBack(InviteTotalBean.DataBean data);
    void onM2PNotMoreData();
}
