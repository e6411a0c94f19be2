/*
 * Posts a payment return to the server with a result code and order id, then reports either the
 * confirmed trade number and total amount or a payment error to the presenter.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.PayResultBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IWXPayEntryActivityM2P;

public class WXPayEntryActivityModel implements IWXPayEntryActivityModel {
    @Override
    public void onRequestData(IWXPayEntryActivityM2P m2P, String wxResultCode, String order_id, Context context) {

        // wxResultCode is sent under the out_trade_no parameter name, together with order_id.
        OkGo.<String>post("https://api.learning-platform.example/mv1/order/wx-return")
                .tag(context.getClass().getSimpleName())
                .params("out_trade_no",wxResultCode)
                .params("order_id",order_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String stringData) {
                        Gson gson = new Gson();
                        try {
                            PayResultBean payResultBean = gson.fromJson(stringData, PayResultBean.class);
                            // Both values come from the parsed data object; if the bean or its
                            // data is null, the resulting exception goes to the pay error callback
                            // instead.
                            m2P.onM2PDataCallBack(payResultBean.getData().getOut_trade_no(),payResultBean.getData().getTotal_amount());
                        } catch (Exception e) {
                            m2P.onM2PPayErrorCallBack();

                        }
                    }

                    @Override
                    public void onDataError(String stingMsg) {
                        // This is the only error callback in these models that reaches the
                        // presenter. A body that can't be parsed reports through it as well.
                        m2P.onM2PPayErrorCallBack();
                    }
                });
    }
}
