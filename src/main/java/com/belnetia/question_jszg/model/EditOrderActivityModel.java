/*
 * Loads a page of cart entries and deletes entries through OkGo, handing each result to the
 * IEditOrderActivityM2P passed with the call. Both requests are tagged with the calling context's
 * simple class name, so OkGo can cancel all of that screen's requests by that one tag.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.CartListBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IEditOrderActivityM2P;

//我的订单 编辑
public class EditOrderActivityModel implements IEditOrderActivityModel {
    @Override
    public void onRequestData(IEditOrderActivityM2P m2P, int page, Context context) {
        OkGo.<String>get("https://api.app.example/mv1/cart")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            CartListBean cartListBean = gson.fromJson(json, CartListBean.class);
                            // The list is handed on before the page check below, so the last page
                            // is still delivered before the presenter hears there is no more.
                            m2P.onM2PDataCallBack(cartListBean.getData().getList());

                            // With page 3 and pageCount 3, 3 >= 3, so onM2PNotMoreData follows the
                            // list; any page past pageCount counts as the last too.
                            if (page >= cartListBean.getData().getPagination().getPageCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String json) {

                    }
                });
    }

    @Override
    public void onDeleteData(IEditOrderActivityM2P m2P, String cartIds, Context context) {
        OkGo.<String>post("https://api.app.example/mv1/cart/del")
                .tag(context.getClass().getSimpleName())
                .params("cart_id_list", cartIds)
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String json) {
                        // Success is signalled without reading the response body, and cartIds goes
                        // to the server exactly as the caller built it.
                        m2P.onM2PDeleteDataCallBack();
                    }

                    @Override
                    public void onDataError(String json) {

                    }
                });
    }
}
