/*
 * Drives the order payment steps against the order API with OkGo requests tagged by the caller's
 * class simple name. Each method sends one request and passes the parsed part of the response to
 * IOrderPayActivityM2P. That part is one of: an order as OrderBean.DataBean, a created order id,
 * payment parameters in one of two bean shapes, or the trade number and amount of a paid order.
 * Every call returns immediately, and its result arrives later through JsonDataCallBack.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.belnetia.question_jszg.bean.ALiPayBean;
import com.belnetia.question_jszg.bean.CreatePayBean;
import com.belnetia.question_jszg.bean.OrderBean;
import com.belnetia.question_jszg.bean.OrderDetailsBean;
import com.belnetia.question_jszg.bean.PayResultBean;
import com.belnetia.question_jszg.bean.WXPayBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IOrderPayActivityM2P;

import java.util.ArrayList;
import java.util.List;

public class OrderPayActivityModel implements IOrderPayActivityModel {

    @Override
    public void onRequestData(IOrderPayActivityM2P m2P, String requestData, Context context) {
        PostRequest request = OkGo.<String>post("https://api.question-bank.example/mv1/order/submit-preview")
                .tag(context.getClass().getSimpleName());
        // requestData is posted unchanged as the JSON body, and the preview response's data object
        // is passed on as parsed.
        request.upJson(requestData).execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String mData) {
                Gson gson = new Gson();
                try {
                    OrderBean bean = gson.fromJson(mData, OrderBean.class);
                    // If the JSON does not match OrderBean, the exception is caught and the
                    // presenter receives nothing.
                    m2P.onM2PDataCallBack(bean.getData());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String mMsg) {

            }
        });
    }

    @Override
    public void onOrderRequestData(IOrderPayActivityM2P m2P, String orderId, Context context) {
        GetRequest request = OkGo.<String>get("https://api.question-bank.example/mv1/order")
                .tag(context.getClass().getSimpleName());
        request.params("order_id", orderId).execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String mData) {
                Gson gson = new Gson();
                try {
                    OrderDetailsBean bean = gson.fromJson(mData, OrderDetailsBean.class);
                    // Uses the same mapping as OrderDetailsActivityModel with two differences:
                    // status is not copied, and gift lists are not rebuilt. Those fields of the
                    // result therefore keep their constructor defaults.
                    OrderBean.DataBean dataBean = new OrderBean.DataBean();
                    OrderBean.DataBean.AddressBean addressBean = new OrderBean.DataBean.AddressBean();
                    addressBean.setUser_id(bean.getData().getUser_id());
                    addressBean.setId(bean.getData().getId());
                    addressBean.setReceiver(bean.getData().getName());
                    addressBean.setMobile(bean.getData().getMobile());

                    dataBean.setPaid_status(bean.getData().getPaid_status());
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
                    // A null goods_list throws here and is caught, so no callback follows.
                    for (int i = 0; i < bean.getData().getGoods_list().size(); i++) {
                        OrderBean.DataBean.GoodsListBean goodsListBean = new OrderBean.DataBean.GoodsListBean();
                        goodsListBean.setClass_hour(bean.getData().getGoods_list().get(i).getClass_hour());
                        goodsListBean.setImg(bean.getData().getGoods_list().get(i).getImg());
                        goodsListBean.setName(bean.getData().getGoods_list().get(i).getName());
                        goodsListBean.setPrice(bean.getData().getGoods_list().get(i).getPrice());
                        goodsListBean.setValid_day(bean.getData().getGoods_list().get(i).getValid_day());
                        goodsListBeans.add(goodsListBean);
                    }
                    dataBean.setGoods_list(goodsListBeans);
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
    public void onSubmitOrderData(IOrderPayActivityM2P m2P, String data, Context context) {
        PostRequest request = OkGo.<String>post("https://api.question-bank.example/mv1/order/submit")
                .tag(context.getClass().getSimpleName());
        // The submit body is the caller's JSON string. Only data.order_id from the response is
        // forwarded.
        request.upJson(data).execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String mData) {
                Gson gson = new Gson();
                try {
                    CreatePayBean bean = gson.fromJson(mData, CreatePayBean.class);
                    m2P.onM2PCreatePayDataCallBack(bean.getData().getOrder_id());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String mMsg) {

            }
        });
    }

    @Override
    public void onPaymentData(IOrderPayActivityM2P m2P, int orderId, String payType, Context context) {
        GetRequest request = OkGo.<String>get("https://api.question-bank.example/mv1/order/pay-data")
                .tag(context.getClass().getSimpleName());
        // orderId and payType are sent as query parameters. Because the response is read by trial
        // below, one handler serves both bean shapes.
        request.params("order_id", orderId).params("pay_type", payType).execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String mData) {
                Gson gson = new Gson();
                try {
                    // The first try parses the response as ALiPayBean. Control moves to the
                    // fallback if Gson reports a mismatch, or if the getter or the presenter
                    // callback throws.
                    ALiPayBean bean = gson.fromJson(mData, ALiPayBean.class);
                    m2P.onM2PALiPayDataCallBack(bean.getData());
                } catch (Exception e) {
                    // Not Alipay data: read the response as WeChat pay data instead
                    try {
                        // The second try uses WXPayBean. If this also throws, neither payment
                        // callback is made.
                        WXPayBean bean = gson.fromJson(mData, WXPayBean.class);
                        m2P.onM2PWXPayDataCallBack(bean.getData());
                    } catch (Exception ex) {

                    }
                }
            }

            @Override
            public void onDataError(String mMsg) {

            }
        });
    }

    @Override
    public void onPayResultData(IOrderPayActivityM2P m2P, String order_id, Context context) {
        PostRequest request = OkGo.<String>post("https://api.question-bank.example/mv1/order/app-return")
                .tag(context.getClass().getSimpleName());
        // order_id is passed to upJson, so it is sent as the JSON request body exactly as given
        // and must already be a JSON document.
        request.upJson(order_id).execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String mData) {
                Gson gson = new Gson();
                try {
                    PayResultBean bean = gson.fromJson(mData, PayResultBean.class);
                    // Only the trade number and total amount from data reach the presenter. A null
                    // data object makes getOut_trade_no throw, and the callback is skipped.
                    m2P.onM2PPayResultDataCallBack(bean.getData().getOut_trade_no(), bean.getData().getTotal_amount());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String mMsg) {

            }
        });
    }
}
