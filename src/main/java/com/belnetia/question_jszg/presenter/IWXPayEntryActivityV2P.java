/*
 * Request a view sends its presenter for payment, passing an order id, trade id and context.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

/**
 * View's 通知 Presenter 请求数据的接口
 */
public interface IWXPayEntryActivityV2P extends IBaseV2P{

    void onRequestData(String orderid,String tradeid, Context context);

}
