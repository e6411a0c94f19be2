/*
 * Callback contract passing a list of integral entries, plus one payload-free notification.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.IntegralBean;

import java.util.List;

public interface IIntegralActivityDataCallBackListener {
    void onDataCallBack(List<IntegralBean.DataBean.ListBean> list);

    void onNotMoreData();
}
