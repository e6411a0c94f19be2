/*
 * Loads a single order by id and rebuilds it as an OrderBean.DataBean, so the presenter receives
 * the order in that bean's shape, and posts a revoke request to cancel an order. The load copies
 * the details response field by field: contact data into an AddressBean, totals and payment fields
 * into the DataBean, and each goods entry with its gifts into new list beans. Any exception during
 * parsing or copying drops the whole result. Neither method forwards network errors to the
 * presenter.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.OrderBean;
import com.belnetia.question_jszg.bean.OrderDetailsBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IUnpaidOrderActivityM2P;

import java.util.ArrayList;
import java.util.List;

public class UnpaidOrderActivityModel implements IUnpaidOrderActivityModel {
    @Override
    public void onRequestData(IUnpaidOrderActivityM2P m2P, String order_id, Context context) {

        OkGo.<String>get("https://api.learning-platform.example/mv1/order")
                .tag(context.getClass().getSimpleName())
                .params("order_id",order_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String stringData) {
                        Gson gson = new Gson();
                        try {
                            OrderDetailsBean orderDetailsBean = gson.fromJson(stringData, OrderDetailsBean.class);
                            //转换为订单Bean
                            OrderBean.DataBean dataBean = new OrderBean.DataBean();
                            // The address bean mixes sources: its id is the order's own id, the
                            // receiver is the order's name field, and the mobile and user id come
                            // from the order's top level.
                            OrderBean.DataBean.AddressBean addressBean = new OrderBean.DataBean.AddressBean();
                            addressBean.setUser_id(orderDetailsBean.getData().getUser_id());
                            addressBean.setId(orderDetailsBean.getData().getId());
                            addressBean.setReceiver(orderDetailsBean.getData().getName());
                            addressBean.setMobile(orderDetailsBean.getData().getMobile());

                            dataBean.setPaid_status(orderDetailsBean.getData().getPaid_status());
                            // The order's address string goes into site, while the address field
                            // holds the bean built above.
                            dataBean.setSite(orderDetailsBean.getData().getAddress());
                            dataBean.setCreated_at(orderDetailsBean.getData().getCreated_at());
                            dataBean.setAddress(addressBean);
                            dataBean.setOut_trade_no(orderDetailsBean.getData().getOut_trade_no());
                            dataBean.setPaid_at(orderDetailsBean.getData().getPaid_at());
                            // Fee, price, current price and discount totals are copied unchanged,
                            // with nothing recomputed from the goods list.
                            dataBean.setTotal_fee(orderDetailsBean.getData().getTotal_fee());
                            dataBean.setTotal_price(orderDetailsBean.getData().getTotal_price());
                            dataBean.setTotal_now_price(orderDetailsBean.getData().getTotal_now_price());
                            dataBean.setTotal_agio(orderDetailsBean.getData().getTotal_agio());
                            List<OrderBean.DataBean.GoodsListBean> goods_list = new ArrayList<>();
                            // Goods are copied in order with one new bean per entry; an empty
                            // goods list yields an empty list, while a null one throws and the
                            // presenter gets nothing.
                            for(int i = 0 ; i<orderDetailsBean.getData().getGoods_list().size();i++){
                                OrderBean.DataBean.GoodsListBean goodsListBean = new OrderBean.DataBean.GoodsListBean();
                                // A fresh gift list is made for every goods entry, so gifts never
                                // carry over from one entry to the next.
                                List<OrderBean.DataBean.GoodsListBean.GiftListBean> giftListBeans = new ArrayList<>();
                                goodsListBean.setClass_hour(orderDetailsBean.getData().getGoods_list().get(i).getClass_hour());
                                goodsListBean.setImg(orderDetailsBean.getData().getGoods_list().get(i).getImg());
                                goodsListBean.setName(orderDetailsBean.getData().getGoods_list().get(i).getName());
                                goodsListBean.setPrice(orderDetailsBean.getData().getGoods_list().get(i).getPrice());
                                goodsListBean.setValid_day(orderDetailsBean.getData().getGoods_list().get(i).getValid_day());

                                // When a goods entry has no gift list, setGift_list is skipped and
                                // the new bean keeps its default, so callers must handle a gift
                                // list that was never set.
                                if(orderDetailsBean.getData().getGoods_list().get(i).getGift_list()!=null){
                                    for(int j = 0 ; j<orderDetailsBean.getData().getGoods_list().get(i).getGift_list().size();j++){
                                        OrderBean.DataBean.GoodsListBean.GiftListBean giftListBean = new OrderBean.DataBean.GoodsListBean.GiftListBean();
                                        giftListBean.setClassroom_id(orderDetailsBean.getData().getGoods_list().get(i).getGift_list().get(j).getClassroom_id());
                                        giftListBean.setGift_id(orderDetailsBean.getData().getGoods_list().get(i).getGift_list().get(j).getGift_id());
                                        giftListBean.setPackage_type(orderDetailsBean.getData().getGoods_list().get(i).getGift_list().get(j).getPackage_type());
                                        giftListBean.setSort(orderDetailsBean.getData().getGoods_list().get(i).getGift_list().get(j).getSort());
                                        giftListBean.setGift_name(orderDetailsBean.getData().getGoods_list().get(i).getGift_list().get(j).getGift_name());
                                        giftListBeans.add(giftListBean);
                                    }
                                    goodsListBean.setGift_list(giftListBeans);
                                }
                                goods_list.add(goodsListBean);
                            }
                            dataBean.setGoods_list(goods_list);

                            // Reached only after every field and nested list is copied, so the
                            // presenter never sees a half-built bean.
                            m2P.onM2PDataCallBack(dataBean);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String stingMsg) {

                    }
                });
    }

    @Override
    public void onCancelOrderData(IUnpaidOrderActivityM2P m2P, String order_id, Context context) {

        // Revokes the order by posting its id; the response body is ignored and success only
        // triggers onM2PCancelOrderDataCallBack.
        OkGo.<String>post("https://api.learning-platform.example/mv1/order/revoke")
                .tag(context.getClass().getSimpleName())
                .params("order_id", order_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String stringData) {
                        m2P.onM2PCancelOrderDataCallBack();
                    }

                    @Override
                    public void onDataError(String stingMsg) {

                    }
                });
    }
}
