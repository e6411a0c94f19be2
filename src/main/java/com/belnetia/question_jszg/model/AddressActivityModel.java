/*
 * Model-layer implementation for the address screen. It lists the user's addresses page by page,
 * marks one address by id through a post, and deletes one by id, with every result routed to
 * IAddressActivityM2P. Each OkGo request carries the caller's class simple name as its tag. List
 * responses are parsed with Gson, while the set and delete calls only signal success and never
 * read the body. Failed requests reach empty onDataError handlers, so the presenter gets no call
 * for them.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.AddressListBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IAddressActivityM2P;

/**
 *
 * 功能描述  地址页面中Model层的接口实现类
 */

public class AddressActivityModel implements IAddressActivityModel {

    @Override
    public void onRequestData(final IAddressActivityM2P m2P, final int page, Context context) {
        // Each page asks for up to 100 addresses through the limit param.
        OkGo.<String>get("https://api.app.example/mv1/user-address")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("limit", 100)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        final Gson gson = new Gson();
                        try {
                            AddressListBean addressListBean = gson.fromJson(data, AddressListBean.class);
                            // The page's items are delivered before the end-of-data check, so the
                            // presenter receives them even on the last page.
                            m2P.onM2PDataCallBack(addressListBean.getData().getList());
                            // The comparison is strict: with pageCount 3, loading page 3 does not
                            // trigger onM2PNotMoreData, and only a request for page 4 does. The
                            // other paged models in this package use >= instead.
                            if (page > addressListBean.getData().getPagination().getPageCount()) {   //当前加载的页数超过总页数时，调用onM2PNotMoreData()方法
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    @Override
    public void onSetAddress(final IAddressActivityM2P m2P, int id, Context context) {
        OkGo.<String>post("https://api.app.example/mv1/user-address/put")
                .tag(context.getClass().getSimpleName())
                .params("id", id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        // Any success from the server counts as the address being set; the body is
                        // ignored.
                        m2P.onM2PSetSucceed();
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    @Override
    public void onDeleteAddress(final IAddressActivityM2P m2P, int id, Context context) {
        OkGo.<String>post("https://api.app.example/mv1/user-address/del")
                .tag(context.getClass().getSimpleName())
                .params("id", id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        // As with the set call, success alone triggers the callback, and the id is
                        // not echoed back to the presenter.
                        m2P.onM2PDeleteSucceed();
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }
}
