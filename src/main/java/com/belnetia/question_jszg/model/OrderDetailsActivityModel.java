/*
 * Loads one order's details and deletes orders for the order-details screen, using OkGo requests
 * tagged with the caller's class simple name. The GET response is parsed as OrderDetailsBean and
 * then copied field by field into a fresh OrderBean.DataBean. This means the presenter receives
 * the same type that the submit-preview request in OrderPayActivityModel produces. Nested goods
 * and gift lists are rebuilt the same way. Both methods return immediately and report later
 * through IOrderDetailsActivityM2P callbacks.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.belnetia.question_jszg.bean.OrderBean;
import com.belnetia.question_jszg.bean.OrderDetailsBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IOrderDetailsActivityM2P;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsActivityModel implements IOrderDetailsActivityModel {


    @Override
    public void onRequestData(IOrderDetailsActivityM2P m2P, String orderId, Context context) {
        GetRequest request = OkGo.<String>get("https://api.question-bank.example/mv1/order")
                .tag(context.getClass().getSimpleName());
        // orderId goes out as a query parameter. OkGo's execute is asynchronous, so onDataSuccess
        // runs after this method has returned.
        request.params("order_id", orderId).execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String mData) {
                Gson gson = new Gson();
                try {
                    // Any exception while parsing or copying aborts the whole conversion, and no
                    // callback is made. Examples are a null data object or a null goods_list.
                    OrderDetailsBean bean = gson.fromJson(mData, OrderDetailsBean.class);
                    OrderBean.DataBean dataBean = new OrderBean.DataBean();
                    // The flat receiver fields of the details response are regrouped into an
                    // AddressBean. The response's name becomes receiver, and its id and user_id
                    // are copied as the address's own id and user_id.
                    OrderBean.DataBean.AddressBean addressBean = new OrderBean.DataBean.AddressBean();
                    addressBean.setUser_id(bean.getData().getUser_id());
                    addressBean.setId(bean.getData().getId());
                    addressBean.setReceiver(bean.getData().getName());
                    addressBean.setMobile(bean.getData().getMobile());

                    dataBean.setStatus(bean.getData().getStatus());
                    dataBean.setPaid_status(bean.getData().getPaid_status());
                    // The response's address string goes into site, while the address field itself
                    // holds the AddressBean built above.
                    dataBean.setSite(bean.getData().getAddress());
                    dataBean.setCreated_at(bean.getData().getCreated_at());
                    dataBean.setAddress(addressBean);
                    dataBean.setOut_trade_no(bean.getData().getOut_trade_no());
                    dataBean.setPaid_at(bean.getData().getPaid_at());
                    dataBean.setTotal_fee(bean.getData().getTotal_fee());
                    dataBean.setTotal_price(bean.getData().getTotal_price());
                    dataBean.setTotal_now_price(bean.getData().getTotal_now_price());
                    dataBean.setTotal_agio(bean.getData().getTotal_agio());
                    List<OrderBean.DataBean.GoodsListBean> goodsListBeans = new ArrayList<>();
                    // Each goods entry is copied with five fields and keeps its position. For
                    // example, a goods_list of two entries yields two GoodsListBean objects in the
                    // same order.
                    for (int i = 0; i < bean.getData().getGoods_list().size(); i++) {
                        OrderBean.DataBean.GoodsListBean goodsListBean = new OrderBean.DataBean.GoodsListBean();
                        goodsListBean.setClass_hour(bean.getData().getGoods_list().get(i).getClass_hour());
                        goodsListBean.setImg(bean.getData().getGoods_list().get(i).getImg());
                        goodsListBean.setName(bean.getData().getGoods_list().get(i).getName());
                        goodsListBean.setPrice(bean.getData().getGoods_list().get(i).getPrice());
                        goodsListBean.setValid_day(bean.getData().getGoods_list().get(i).getValid_day());
                        List<OrderBean.DataBean.GoodsListBean.GiftListBean> giftListBeans = new ArrayList<>();
                        // When gift_list is null, setGift_list is skipped and the GoodsListBean
                        // keeps its constructor default. A non-null but empty list is still set,
                        // as an empty list.
                        if (bean.getData().getGoods_list().get(i).getGift_list() != null) {
                            for (int i1 = 0; i1 < bean.getData().getGoods_list().get(i).getGift_list().size(); i1++) {
                                OrderBean.DataBean.GoodsListBean.GiftListBean giftListBean = new OrderBean.DataBean.GoodsListBean.GiftListBean();
                                giftListBean.setClassroom_id(bean.getData().getGoods_list().get(i).getGift_list().get(i1).getClassroom_id());
                                giftListBean.setGift_id(bean.getData().getGoods_list().get(i).getGift_list().get(i1).getGift_id());
                                giftListBean.setPackage_type(bean.getData().getGoods_list().get(i).getGift_list().get(i1).getPackage_type());
                                giftListBean.setSort(bean.getData().getGoods_list().get(i).getGift_list().get(i1).getSort());
                                giftListBean.setGift_name(bean.getData().getGoods_list().get(i).getGift_list().get(i1).getGift_name());
                                giftListBeans.add(giftListBean);
                            }
                            goodsListBean.setGift_list(giftListBeans);
                        }
                        goodsListBeans.add(goodsListBean);
                    }
                    dataBean.setGoods_list(goodsListBeans);
                    // The presenter gets the rebuilt DataBean only after every goods and gift
                    // entry has been copied.
                    m2P.onM2PDataCallBack(dataBean);
                } catch (Exception e) {

                }


            }

            @Override
            public void onDataError(String mMsg) {

            }
        });
    }

    @Override
    public void onDeleteOrderData(IOrderDetailsActivityM2P m2P, String order_id, Context context) {
        PostRequest request = OkGo.<String>post("https://api.question-bank.example/mv1/order/del")
                .tag(context.getClass().getSimpleName());
        // The order id is sent as a POST form parameter. The response body is ignored, and success
        // is signalled with no data.
        request.params("order_id", order_id).execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String mData) {
                m2P.onM2PDeleteOrderDataCallBack();
            }

            @Override
            public void onDataError(String mMsg) {

            }
        });
    }
}
