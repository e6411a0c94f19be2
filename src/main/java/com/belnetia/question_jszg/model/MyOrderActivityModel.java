/*
 * Sends a POST that deletes one order by its id and, once the response reaches onDataSuccess,
 * tells the presenter with a callback that carries no data.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IMyOrderActivityM2P;

public class MyOrderActivityModel implements IMyOrderActivityModel {


    @Override
    public void onDeleteOrderData(final IMyOrderActivityM2P presenter, String orderId, final Context context) {
        // The request is tagged with the caller's simple class name, the tag OkGo can cancel
        // requests by; the response body is never read.
        OkGo.<String>post("https://api.exam-app.example/mv1/order/del")
                .tag(context.getClass().getSimpleName())
                .params("order_id", orderId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        presenter.onM2PDataCallBack();
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });


    }
}
