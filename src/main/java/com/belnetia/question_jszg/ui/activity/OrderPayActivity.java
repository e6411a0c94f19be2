/*
 * Shows a checkout screen either for a new purchase, described by a goods JSON from the launching
 * intent, or for an existing order tagged "立即支付" with an order id. Requests go to an
 * OrderPayActivityPresenter built with this activity as its listener, and each priced result is
 * drawn by onDataCallBack. Coupon and points changes rewrite the goods JSON and ask for a new
 * price, which comes back through the same callback. Paying runs in order: submit the order (new
 * purchases only), check runtime permissions, request payment for the chosen channel, then start
 * the Alipay task on a worker thread or send a WeChat PayReq. Alipay results return to the main
 * thread through mHandler.
 */
package com.belnetia.question_jszg.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.bean.CouponsAbleBean;
import com.belnetia.question_jszg.bean.CouponsBean;
import com.belnetia.question_jszg.bean.GoodListBean;
import com.belnetia.question_jszg.bean.OrderBean;
import com.belnetia.question_jszg.bean.PayOrderBean;
import com.belnetia.question_jszg.bean.PayResult;
import com.belnetia.question_jszg.bean.WXPayBean;
import com.belnetia.question_jszg.iview.IOrderPayActivityDataCallBackListener;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IOrderPayActivityV2P;
import com.belnetia.question_jszg.presenter.OrderPayActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.CouponAbleAdapter;
import com.belnetia.question_jszg.ui.adapter.OrderPayActivityAdapter;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.MessageEvent;
import com.belnetia.question_jszg.utils.ResUtils;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.StringUtils;
import com.belnetia.question_jszg.utils.Tools;
import com.belnetia.question_jszg.wxapi.WXConstants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderPayActivity extends BaseActivity implements IOrderPayActivityDataCallBackListener {

    @BindView(R.id.tv_add_new_address)
    TextView tvAddAddress;
    @BindView(R.id.txt_total_price)
    TextView txtTotalPrice;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    /**
     * Written first in the discount branch of onDataCallBack, then overwritten at the end of that
     * method with the sum of the fee amounts.
     */
    @BindView(R.id.tv_order_pay_total_discount)
    TextView tvTotalDiscount;
    @BindView(R.id.tv_discount_coupon)
    TextView tvDiscountCoupon;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_points_mon)
    TextView tvPointsMon;
    @BindView(R.id.ll_points)
    LinearLayout llPoints;
    @BindView(R.id.tv_order_pay_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_order_pay_amount)
    TextView tvAmount;
    /**
     * This switch drives is_coin: toggling it re-prices the goods JSON with points on (1) or off
     * (0).
     */
    @BindView(R.id.switch_address_manage_default)
    Switch switchAddressDefault;
    @BindView(R.id.txt_topay)
    TextView txtTopay;
    @BindView(R.id.rv_Goods)
    RecyclerView rvGoods;
    @BindView(R.id.iv_ali_pay)
    ImageView imgAlipay;
    @BindView(R.id.iv_wx_pay)
    ImageView imgWxpay;
    @BindView(R.id.img_UnionPay)
    ImageView imgUnionPay;
    @BindView(R.id.ll_Address)
    LinearLayout llAddress;
    @BindView(R.id.ll_coupon_visi)
    LinearLayout llCouponsVisi;
    @BindView(R.id.tv_best_free)
    TextView tvBest;
    @BindView(R.id.tv_coupon_arrow)
    TextView tvCouponArrow;


    /**
     * Message.what that routes the Alipay worker thread's result map to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The value "立即支付" selects existing-order mode; null or any other value selects new-purchase
     * mode.
     */
    private String mTag;
    /**
     * mGoods_list is the goods JSON sent for pricing and to the coupon request, and it is
     * rewritten whenever the coupon or points choice changes. couponId is null for no coupon; it
     * is set by best-coupon selection or by the popup's confirm button, and it is read on submit.
     */
    private String mGoods_list, couponId;
    /**
     * Set from the priced order or from an address passed to onNewIntent; until then it stays 0
     * and is sent as is.
     */
    private int address_id;
    private OrderPayActivityAdapter mOrderPayActivityAdapter;
    private String mOrder_id;
    /**
     * This default matches the WeChat icon that initView selects; onViewClicked changes it to
     * "ALI_PAY", or to an empty string for the UnionPay row.
     */
    private String pay_type = "WECHAT_PAY";
    private IOrderPayActivityV2P mV2P;
    /**
     * Payable price after the first-item discount, formatted by onDataCallBack. getUserCoupons
     * parses it as the base for coupon pricing, so it has to be set before coupons are fetched.
     */
    private String sumPrice;
    /**
     * Lets getUserCoupons run only once. Its success path re-prices, which calls onDataCallBack
     * again; without this flag each pass would fetch again and append duplicates to dataBeans.
     */
    private boolean couponsAsked;
    /**
     * Recreated by initRecyclerView every time the coupon popup opens.
     */
    private CouponAbleAdapter couponAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_order_pay;
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2 in onALiPayDataCallBack.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.e("!!!!", resultInfo+"错误INFO");
                    Log.e("!!!!", resultStatus+"状态码");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success is then confirmed through the presenter, which answers via
                        // onPayResultDataCallBack.
                        mV2P.onPayResultData(resultInfo, OrderPayActivity.this);
                    } else {
                        // Every other status, cancel included, posts a sticky event with code 4 so
                        // that subscribers registering later still receive it, then leaves this
                        // screen.
                        EventBus.getDefault().postSticky(new MessageEvent(4));

                        ShowToast.showError("订单支付取消");
                        // startActivities builds a back stack: MainActivity is reused and cleared
                        // to the top underneath, and the last intent, the order list, is the one
                        // shown.
                        Intent[] intents = {new Intent(OrderPayActivity.this, MainActivity.class), new Intent(OrderPayActivity.this, MyOrderActivity.class)};
                        intents[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivities(intents);
                        finish();

                    }
                    break;
                }

                default:
                    break;
            }
        }
    };
    /**
     * Coupons usable for the current goods, filled by getUserCoupons and sorted by price after the
     * coupon; the checked state lives on each item.
     */
    private List<CouponsBean.DataBean> dataBeans=new ArrayList<>();
    /**
     * Coupons the server marked unusable; they appear only on the popup's second tab.
     */
    private List<CouponsBean.DataBean> undataBeans=new ArrayList<>();

    @Override
    public void initView() {

        Intent intent = getIntent();
        mTag = intent.getStringExtra("tag");
        mGoods_list = intent.getStringExtra("goods_list");
        mV2P = new OrderPayActivityPresenter(this);
        //展示数据（地址，商品，总价）
        if (mTag != null && mTag.equals("立即支付")) {
            mOrder_id = intent.getStringExtra("order_id");
            // The static Tools.order_id is what onActivityResult reads to retry payment after the
            // user returns from settings.
            Tools.order_id = mOrder_id;
            mV2P.onOrderRequestData(mOrder_id, this);
        } else {
            // In new-purchase mode the goods JSON itself is priced; the result arrives in
            // onDataCallBack.
            mV2P.onRequestData(mGoods_list, this);
        }
        // Visual preselection only; pay_type already defaults to "WECHAT_PAY".
        imgWxpay.setSelected(true);


        // Starts empty; rows arrive through onDataCallBack via setNewData.
        mOrderPayActivityAdapter = new OrderPayActivityAdapter(R.layout.order_pay_new_item, null);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(mOrderPayActivityAdapter);

        switchAddressDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    is_coin=1;
                }else{
                    is_coin=0;
                }
                // Gson returns null for a null string, so in existing-order mode, where
                // mGoods_list may be null, the toggle only records is_coin and does not re-price.
                GoodListBean goodListBean = new Gson().fromJson(mGoods_list, GoodListBean.class);
                if (goodListBean == null) {
                    return;
                }
                // The current coupon is written back so that toggling points keeps the chosen
                // coupon.
                goodListBean.setCoupons_id(couponId);
                goodListBean.setIs_coin(is_coin);
                mGoods_list=new Gson().toJson(goodListBean);
                mV2P.onRequestData(mGoods_list, OrderPayActivity.this);
            }
        });

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When isRefreshAddress is true, the same request as in initView runs again and its result
        // carries the address. Otherwise the extras describe a picked address.
        boolean isRefreshAddress = intent.getBooleanExtra("isRefreshAddress", false);
        if (isRefreshAddress) {
            if (mTag != null && mTag.equals("立即支付")) {
                mV2P.onOrderRequestData(mOrder_id, this);
            } else {
                mV2P.onRequestData(mGoods_list, this);
            }
        } else {
            address_id = intent.getIntExtra("address_id", -1);
            // -1 means no address was sent, so the display and address_id stay as they are.
            if (address_id != -1) {
                tvAddAddress.setVisibility(View.GONE);
                llAddress.setVisibility(View.VISIBLE);
                txtName.setText(intent.getStringExtra("receiver"));
                txtPhone.setText(intent.getStringExtra("phone"));
                // Four extras are joined with no separator; a missing extra is concatenated as the
                // text "null".
                txtAddress.setText(intent.getStringExtra("province") + intent.getStringExtra("city") + intent.getStringExtra("region") + intent.getStringExtra("name"));
            }
        }
    }



    /**
     * Colours the whole formatted price with subjectColor, spanning from index 0 to the string's
     * length.
     */
    private void setTxtTotalPrice(String sumPrice) {
        SpannableString spannableString = new SpannableString("" + StringUtils.subZeroAndDot(sumPrice));
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.subjectColor)),
                0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtTotalPrice.setText(spannableString);
    }


    @OnClick({R.id.img_Back, R.id.txt_topay, R.id.ll_aliPay, R.id.ll_WxPay, R.id.ll_UnionPay,
            R.id.tv_Change_Address,R.id.tv_add_new_address,R.id.tv_coupon_arrow,R.id.tv_best_free})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.txt_topay:
                // New purchases are submitted first; existing orders go straight to payment.
                BuyGoods();
                break;
            case R.id.ll_WxPay:
                imgAlipay.setSelected(false);
                imgWxpay.setSelected(true);
                imgUnionPay.setSelected(false);
                pay_type = "WECHAT_PAY";
                break;
            case R.id.ll_aliPay:
                imgAlipay.setSelected(true);
                imgWxpay.setSelected(false);
                imgUnionPay.setSelected(false);
                pay_type = "ALI_PAY";
                break;
            case R.id.ll_UnionPay:
                imgUnionPay.setSelected(true);
                imgAlipay.setSelected(false);
                imgWxpay.setSelected(false);
                // The UnionPay row sends an empty pay_type to the presenter.
                pay_type = "";

                break;
            case R.id.tv_Change_Address:
            case R.id.tv_add_new_address:
                // Both address entries open AddressActivity with tag "立即购买"; address changes reach
                // this screen later through onNewIntent.
                Intent intent = new Intent(this, AddressActivity.class);
                intent.putExtra("tag", "立即购买");
                startActivity(intent);
                break;
            case R.id.tv_best_free:
            case R.id.tv_coupon_arrow:
                showPopwindow();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDataCallBack(OrderBean.DataBean dataBean) {
        // Null data leaves the previous display unchanged.
        if (dataBean == null) {
            return;
        }

        OrderBean.DataBean.AddressBean addressBean = dataBean.getAddress();
        if (addressBean != null) {
            tvAddAddress.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
            String id = addressBean.getId();
            if (!TextUtils.isEmpty(id)) {
                // Integer.parseInt throws on a non-numeric id.
                address_id = Integer.parseInt(id);
            }
            String receiver = addressBean.getReceiver();
            if (!TextUtils.isEmpty(receiver)) {
                txtName.setText(receiver);
            }
            String mobile = addressBean.getMobile();
            if (!TextUtils.isEmpty(mobile)) {
                txtPhone.setText(mobile);
            }
            // A non-null site string from the server takes precedence over assembling the address
            // from its parts.
            if(dataBean.getSite()!=null) {
                txtAddress.setText(dataBean.getSite());
            }else{
                // Blank parts are replaced by empty strings so the concatenation below does not
                // show "null".
                if (TextUtils.isEmpty(addressBean.getProvince_name())) {
                    addressBean.setProvince_name("");
                }
                if (TextUtils.isEmpty(addressBean.getCity_name())) {
                    addressBean.setCity_name("");
                }
                if (TextUtils.isEmpty(addressBean.getRegion_name())) {
                    addressBean.setRegion_name("");
                }
                if (TextUtils.isEmpty(addressBean.getName())) {
                    addressBean.setName("");
                }
                txtAddress.setText(dataBean.getAddress().getProvince_name() + dataBean.getAddress().getCity_name() + dataBean.getAddress().getRegion_name() + dataBean.getAddress().getName());
            }
        } else {
            llAddress.setVisibility(View.GONE);
            tvAddAddress.setVisibility(View.VISIBLE);
        }

        //商品数据
        mOrderPayActivityAdapter.setNewData(dataBean.getGoods_list());
        //总价





        BigDecimal decimal;
        // The discount is read only from the first goods item, and only when total_fee is absent;
        // with total_fee present it stays 0 and the total is shown undiscounted.
        double discount = 0.00;
        if(dataBean.getTotal_fee()!=null) {
            decimal = new BigDecimal(dataBean.getTotal_fee());

        }else{
            decimal = new BigDecimal("0.00");
            // This path needs a non-null goods list and numeric prices; new BigDecimal(String)
            // throws NumberFormatException otherwise.
            for (int i = 0; i < dataBean.getGoods_list().size(); i++) {
                decimal = decimal.add(new BigDecimal(dataBean.getGoods_list().get(i).getPrice()));
                if (i == 0) {
                    if (!StringUtils.isNull(dataBean.getGoods_list().get(i).getDiscount())) {
                        discount = Double.valueOf(dataBean.getGoods_list().get(i).getDiscount());
                    }
                }

            }
        }

        // Example with a total of 100 and a discount of 8: the factor is 0.8, the payable 100 ×
        // 0.8 = 80 goes to sumPrice, and the saving 100 − 80 = 20 goes to the discount labels. The
        // factor is a double, so the products carry binary fraction digits, which the "0.00"
        // format rounds away.
        if (discount > 0.00) {
            //最金额
            BigDecimal decimalDiscount = decimal.multiply(new BigDecimal(discount * 0.1));
            decimalDiscount = decimal.subtract(decimalDiscount);
            String sumDiscount = new DecimalFormat("0.00").format(decimalDiscount);
            sumDiscount = StringUtils.subZeroAndDot(sumDiscount);
            String disPrice = new DecimalFormat("0.00").format(decimal.multiply(new BigDecimal(discount * 0.1)));
            sumPrice = StringUtils.subZeroAndDot(disPrice);
            tvDiscount.setText(sumDiscount);
            tvTotalDiscount.setText(sumDiscount);
            tvAmount.setText(sumPrice);
            txtTotalPrice.setText("¥" + sumPrice);
        } else {
            tvDiscount.setText("0");
            tvTotalDiscount.setText("0");
            // This local sumPrice shadows the field until it is copied below, so both branches
            // leave the field holding the payable price.
            String sumPrice = new DecimalFormat("0.00").format(decimal);
            sumPrice = StringUtils.subZeroAndDot(sumPrice);
            tvAmount.setText(sumPrice);
            txtTotalPrice.setText("¥" + sumPrice);
            this.sumPrice =sumPrice;
        }
        // Shown only when the server sends discount_fee; otherwise the label keeps its earlier
        // text.
        if(dataBean.getDiscount_fee()!=null){
            tvDiscountCoupon.setText("-¥" + StringUtils.subZeroAndDot(dataBean.getDiscount_fee()));
        }

        // Sums item prices as floats, skipping null prices, to show the pre-discount total next to
        // the payable amount.
        float tPrice = 0.00f;
        if (dataBean.getGoods_list()!=null&&dataBean.getGoods_list().size()>0){
            for (OrderBean.DataBean.GoodsListBean   goodsListBean : dataBean.getGoods_list()) {
                if (goodsListBean.getPrice()!=null){
                    float price = Float.parseFloat(goodsListBean.getPrice());
                    tPrice+=price;
                }
            }
        }
        tvTotalPrice.setText("¥" + StringUtils.subZeroAndDot(""+tPrice));

        // With usable points the row shows the count and the deduction. With zero points the row
        // is hidden. With null coin data it is left as it was.
        if (dataBean.getCoinBean() != null) {
            if (dataBean.getCoinBean().getUsable_coin() > 0) {
                tvPoints.setText("有积分" + dataBean.getCoinBean().getUsable_coin() + "可抵扣");
                tvPointsMon.setText("¥" + StringUtils.subZeroAndDot(""+dataBean.getCoinBean().getDeduct_fee()));
            } else {
                llPoints.setVisibility(View.GONE);
            }
        }
        // A nonzero coupon fee is shown in red on the coupon row; null or zero keeps that row's
        // earlier text and colour.
        if (dataBean.getCoupons_fee()!=null&&Float.parseFloat(dataBean.getCoupons_fee())!=0){
            tvCouponArrow.setTextColor(ResUtils.getColor(R.color.color_fb4343));
            tvCouponArrow.setText("-" + StringUtils.subZeroAndDot(dataBean.getCoupons_fee()));
        }
        float fee=0.f;
        // In existing-order mode the order's coin_fee always counts. In new-purchase mode the coin
        // deduction counts only while is_coin is 1. Example: coupon 5, discount 2 and deduction 3
        // with points on gives "10.00"; a sum that formats as "0.00" is shown as "0".
        if (mTag != null && mTag.equals("立即支付")&&mOrder_id!=null){
            if (dataBean.getCoupons_fee()!=null){
                fee += Float.parseFloat(dataBean.getCoupons_fee());
            }
            if (dataBean.getCoin_fee()!=null){
                fee += Float.parseFloat(dataBean.getCoin_fee());
            }
            if (dataBean.getDiscount_fee()!=null){
                fee += Float.parseFloat(dataBean.getDiscount_fee());
            }
        }else{

            if (dataBean.getCoupons_fee()!=null){
                fee += Float.parseFloat(dataBean.getCoupons_fee());
            }
            if (dataBean.getDiscount_fee()!=null){
                fee += Float.parseFloat(dataBean.getDiscount_fee());
            }
            if (is_coin==1){
                if (dataBean.getCoinBean()!=null){
                    if (dataBean.getCoinBean().getDeduct_fee()!=null){

                        fee += Float.parseFloat(dataBean.getCoinBean().getDeduct_fee());
                    }
                }
            }
        }

        // This replaces whatever the discount branch above wrote to tvTotalDiscount.
        DecimalFormat df = new DecimalFormat("0.00");
        String totalDiscount=df.format(fee);
        if(totalDiscount.equals("0.00")){
            tvTotalDiscount.setText("0");
        }else{
            tvTotalDiscount.setText(totalDiscount);
        }
        // The user's coupons are asked for once, when the goods are first priced (sumPrice is set).
        if (!couponsAsked) {
            couponsAsked = true;
            getUserCoupons();
        }
    }

    private void BuyGoods() {

        // Existing orders skip submission and use the stored id. New purchases are submitted, and
        // the server's order id returns through onCreatePayDataCallBack.
        if (mTag != null && mTag.equals("立即支付")) {
            requestPermission(Integer.parseInt(mOrder_id));

        } else {
            PayOrderBean payOrderBean = new PayOrderBean();
            List<PayOrderBean.GoodsListBean> goodsListBeans = new ArrayList<>();
            // One entry per row now in the adapter, so it reflects the latest priced result from
            // onDataCallBack.
            for (int i = 0; i < mOrderPayActivityAdapter.getData().size(); i++) {
                PayOrderBean.GoodsListBean goodsListBean = new PayOrderBean.GoodsListBean();
                goodsListBean.setClassroom_id(mOrderPayActivityAdapter.getData().get(i).getClassroom_id());
                goodsListBean.setNow_price(mOrderPayActivityAdapter.getData().get(i).getPrice());
                goodsListBean.setNum(mOrderPayActivityAdapter.getData().get(i).getNum());
                goodsListBeans.add(goodsListBean);
            }
            payOrderBean.setGoods_list(goodsListBeans);
            payOrderBean.setPay_type(pay_type);
            payOrderBean.setAddress_id(address_id);
            payOrderBean.setCoupons_id(couponId);
            payOrderBean.setIs_coin( String.valueOf(is_coin));
            // The combo id comes from the goods JSON, which is parsed only when it is non-null.
            if(mGoods_list!=null){
                GoodListBean goodListBean = new Gson().fromJson(mGoods_list, GoodListBean.class);
                payOrderBean.setCombo_id(goodListBean.getCombo_id());
            }

            mV2P.onSubmitOrderData(new Gson().toJson(payOrderBean), this);
        }
    }

    @Override
    public void onCreatePayDataCallBack(int orderId) {
        // Kept as a string for onActivityResult's retry, then payment proceeds exactly as for an
        // existing order.
        Tools.order_id = orderId + "";
        requestPermission(orderId);

    }

    @Override
    public void onALiPayDataCallBack(final String orderInfo) {
        // payV2 blocks until the Alipay flow finishes, so it runs on its own thread and hands its
        // result map to mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onWXPayDataCallBack(WXPayBean.DataBean dataBean) {
        // 微信客户端支持支付的最低 API 版本
        if (WXConstants.WX_API.getWXAppSupportAPI() < 570425345) {
            ShowToast.showError("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        } else {
            // The app is registered before sendReq; every PayReq field below is copied from the
            // server response, and the client computes none of them.
            WXConstants.WX_API.registerApp("WECHAT_APP_ID_PLACEHOLDER");
            PayReq payReq = new PayReq();
            payReq.appId =dataBean.getAppid();
            //时间戳
            payReq.timeStamp =dataBean.getTimestamp();
            //随机数字符串
            payReq.nonceStr =dataBean.getNoncestr();
            //统一下单成功之后的prepay_id参数中获取
            payReq.prepayId =dataBean.getPrepayid();
            //商户号
            payReq.partnerId =dataBean.getPartnerid();
            // The package value is read from getPackageX.
            payReq.packageValue =dataBean.getPackageX();
            //签名
            payReq.sign =dataBean.getSign();
            WXConstants.WX_API.sendReq(payReq);

        }

    }

    @Override
    public void onPayResultDataCallBack(String outTradeNo, String totalAmount) {
        // The trade number and amount are forwarded to PayComplete, and this screen closes so that
        // back does not return to payment.
        Intent intent = new Intent(OrderPayActivity.this, PayComplete.class);
        intent.putExtra("out_trade_no", outTradeNo);
        intent.putExtra("total_amount", totalAmount);
        startActivity(intent);
        finish();
    }


    private void requestPermission(int orderid) {
        // The rationale step continues at once without explaining anything. When granted, the
        // payment request goes out with the current pay_type. When denied, a settings dialog
        // appears only if the denial is permanent; otherwise nothing happens until pay is tapped
        // again.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.READ_PHONE_STATE, Permission.WRITE_EXTERNAL_STORAGE)
                .rationale((context, data, executor) -> {
                    executor.execute();
                })
                .onGranted(permissionList -> {
                    mV2P.onPaymentData(orderid, pay_type, this);
                })
                .onDenied(permissionList -> {
                    if (AndPermission.hasAlwaysDeniedPermission(this, permissionList)) {
                        showSettingDialog(this, permissionList);
                    }
                })
                .start();
    }


    @Override
    public void showSettingDialog(Context context, final List<String> permissions) {
        // Turns the permission constants into readable names and joins them one per line into the
        // message.
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", permissionNames));
        new AlertDialog.Builder(context, R.style.dialogTheme)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the app's permission settings; the return is handled in
                        // onActivityResult.
                        setPermission();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }


    /**
     * Custom confirm dialog that cannot be cancelled by back or outside touch; confirm runs
     * BuyGoods like the pay button, and both buttons dismiss it.
     */
    public void showDialog(String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView tv_text = layout.findViewById(R.id.tv_Content);
        tv_text.setText(message);
        TextView tv_cancel = layout.findViewById(R.id.tv_Cancel);
        TextView tv_confirm = layout.findViewById(R.id.tv_Confirm);
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setCancelable(false);
        // A BitmapDrawable with no bitmap draws nothing, so only the inflated layout is visible.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View view) {
                BuyGoods();
                dialog.dismiss();
            }
        });

    }

    private void setPermission() {
        // Request code 666 is the one onActivityResult matches to retry payment.
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(666);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings, payment is retried only if both permissions are now held, using
        // Tools.order_id and the current pay_type.
        if (requestCode == 666) {
            if (AndPermission.hasPermissions(this, Permission.READ_PHONE_STATE, Permission.WRITE_EXTERNAL_STORAGE)) {
                mV2P.onPaymentData(Integer.parseInt(Tools.order_id), pay_type, this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity is torn down.
        mV2P.onDestroy();
        super.onDestroy();
    }
    /**
     * 1 when points are applied, 0 otherwise; it goes into the goods JSON as a number and into
     * PayOrderBean as a string.
     */
    private int is_coin=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       // Resolves every @BindView field against this activity's content view.
       ButterKnife.bind(this);

    }

    private void getUserCoupons() {
        // The coupon row is shown only when there is a goods JSON; existing orders hide it and
        // make no request.
        if (mGoods_list != null) {
            llCouponsVisi.setVisibility(View.VISIBLE);
        }else{
            llCouponsVisi.setVisibility(View.GONE);
        }
        if (mGoods_list != null) {
            // The request is tagged with the context's class name, so OkGo can cancel it by that
            // tag.
            OkGo.<String>post("https://api.shop.example/mv1/coupons/get-user-coupons")
                    .tag(mContext.getClass().getSimpleName())
                    .upJson(mGoods_list).execute(new JsonDataCallBack(mContext) {
                @Override
                public void onDataSuccess(String response) {
                    // Any exception from parsing, including Double.parseDouble on sumPrice or on
                    // coupon values, stops processing here silently; items added before the
                    // failure stay in the lists.
                    try {
                        CouponsAbleBean couponsBean = new Gson().fromJson(response, CouponsAbleBean.class);
                        if (couponsBean.getData() != null) {
                            if (couponsBean.getData().getAvailable() != null) {
                                if (couponsBean.getData().getAvailable().size() > 0) {
                                    tvCouponArrow.setText("选择优惠劵");
                                    dataBeans.addAll(couponsBean.getData().getAvailable());
                                    double initPrice= Double.parseDouble(sumPrice);
                                    double bestPrice=initPrice;
                                    for (CouponsBean.DataBean dataBean : dataBeans) {
                                        dataBean.setAble(true);

                                        // Example on a base of 100: type "1" with value 10 gives
                                        // 90. Type "2" with value 50 and reduce 5 gives 95, but
                                        // stays 100 when the value exceeds the base. Type "3" with
                                        // value 9 gives 9 × 100 × 0.1 = 90. Any other type stays
                                        // 100.
                                        double coponPrice=initPrice;
                                        if (dataBean.getType().equals("1")){
                                            coponPrice=  initPrice-Double.parseDouble(dataBean.getType_value());

                                        }
                                        if(dataBean.getType().equals("2")){

                                            if(Double.parseDouble(dataBean.getType_value())<=initPrice){
                                                coponPrice=initPrice-Double.parseDouble(dataBean.getType_reduce());
                                            }
                                        }
                                        if (dataBean.getType().equals("3")){
                                            coponPrice=  Double.parseDouble(dataBean.getType_value())*initPrice*0.1;
                                        }
                                        dataBean.setCouponPrice(coponPrice);
                                        // 记录使用后价格最低的优惠券
                                        if(coponPrice<bestPrice){
                                            couponId=dataBean.getCoupons_id();
                                            tvBest.setVisibility(View.VISIBLE);

                                            bestPrice=coponPrice;

                                        }
                                    }

                                    // Ascending by price after the coupon, so the cheapest result
                                    // is listed first.
                                    Collections.sort(dataBeans, new Comparator<CouponsBean.DataBean>() {
                                        @Override
                                         public int compare(CouponsBean.DataBean o1, CouponsBean.DataBean o2) {
                                             return Double.valueOf(o1.getCouponPrice()).compareTo(o2.getCouponPrice());
                                         }
                                    });
                                    // Re-prices with the best coupon; the onDataCallBack that
                                    // follows does not fetch again, because couponsAsked is
                                    // already true.
                                    GoodListBean goodListBean = new Gson().fromJson(mGoods_list, GoodListBean.class);
                                    goodListBean.setCoupons_id(couponId);
                                    goodListBean.setIs_coin(is_coin);
                                    mGoods_list=new Gson().toJson(goodListBean);
                                    mV2P.onRequestData(mGoods_list, OrderPayActivity.this);

                                }
                            }
                            if (couponsBean.getData().getDisabled() != null) {
                                if (couponsBean.getData().getDisabled().size() > 0) {
                                    // Kept separately and shown only on the unusable tab.
                                    undataBeans.addAll(couponsBean.getData().getDisabled());
                                }
                            }


                        }
                    } catch (Exception e) {

                    }

                }

                @Override
                public void onDataError(String errorMsg) {
                    // On error the message is only logged, and both coupon lists stay as they
                    // were.
                    LogUtils.e(errorMsg);

                }
            });
        }
    }

    private void showPopwindow() {
        // Each call builds a new popup and adapter, while selection state persists on the shared
        // dataBeans items.
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.coupon_pop_list_switch, null);
        RecyclerView rvCoupon = view.findViewById(R.id.rv_coupon);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        LinearLayout llClick = view.findViewById(R.id.ll_click);
        TextView tvAble = view.findViewById(R.id.tv_able_coupons);
        TextView tvUnAble = view.findViewById(R.id.tv_unable_coupons);
        View ableLine = view.findViewById(R.id.tv_able_coupons_line);
        View unAbleLine= view.findViewById(R.id.tv_unable_coupons_line);
        initRecyclerView(rvCoupon);
        // Checks the currently chosen coupon so the popup opens showing it; other items keep their
        // flags.
        if(couponId!=null) {
            for (CouponsBean.DataBean dataBean : dataBeans) {
                if (dataBean.getCoupons_id().equals(couponId)) {
                    dataBean.setChecked(true);
                }
            }
        }
        // The popup opens on the usable tab.
        couponAdapter.setNewData(dataBeans);


        View empty= getLayoutInflater().inflate(R.layout.coupons_empty_layout, null);
        couponAdapter.setEmptyView(empty);

        int windowPx = getResources().getDisplayMetrics().widthPixels;
        int windowPy = getResources().getDisplayMetrics().heightPixels;

        // Sized to the full screen width and height in pixels; being focusable, it receives
        // touches and the back key.
        PopupWindow popWindow = new PopupWindow(view, windowPx, windowPy);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last checked item in dataBeans wins, and the item click handler keeps at
                // most one checked.
                popWindow.dismiss();
                couponId=null;
                tvBest.setVisibility(View.GONE);
                for(int i=0;i<dataBeans.size();i++) {
                     if (dataBeans.get(i).isChecked()){
                          couponId=dataBeans.get(i).getCoupons_id();

                     }
                }

                if (couponId==null) {
                    // With no coupon picked, the row goes back to grey with the "有可用优惠劵" text.
                    tvCouponArrow.setTextColor(ResUtils.getColor(R.color.color_333333));
                    tvCouponArrow.setText("有可用优惠劵");
                }

                // Re-prices with the new choice and the current points flag; onDataCallBack then
                // redraws the totals.
                GoodListBean goodListBean = new Gson().fromJson(mGoods_list, GoodListBean.class);
                goodListBean.setCoupons_id(couponId);
                goodListBean.setIs_coin(is_coin);
                mGoods_list=new Gson().toJson(goodListBean);
                mV2P.onRequestData(mGoods_list, OrderPayActivity.this);
            }
        });
        llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping this area closes the popup without changing couponId.
                popWindow.dismiss();
            }
        });


        tvAble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tabs recolour the active label and underline, set each list's able flag for
                // rendering, and swap the adapter's data between the two lists.
                tvAble.setTextColor(ResUtils.getColor(R.color.color_fb4343));
                ableLine.setBackgroundColor(ResUtils.getColor(R.color.color_fb4343));
                tvUnAble.setTextColor(ResUtils.getColor(R.color.color_6));
                unAbleLine.setBackgroundColor(ResUtils.getColor(R.color.white));
                for(CouponsBean.DataBean dataBean:dataBeans){
                    dataBean.setAble(true);
                }

                couponAdapter.setNewData(dataBeans);

            }
        });
        tvUnAble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAble.setTextColor(ResUtils.getColor(R.color.color_6));
                ableLine.setBackgroundColor(ResUtils.getColor(R.color.white));
                tvUnAble.setTextColor(ResUtils.getColor(R.color.color_fb4343));
                unAbleLine.setBackgroundColor(ResUtils.getColor(R.color.color_fb4343));
                for(CouponsBean.DataBean undataBean:undataBeans){
                    undataBean.setAble(false);
                }
                couponAdapter.setNewData(undataBeans);



            }
        });

        popWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new CouponAbleAdapter();
        recyclerView.setAdapter(couponAdapter);
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_cb) {
                    // The new checked state is the inverse of what the checkbox currently shows,
                    // and all other coupons in dataBeans are then cleared, so at most one stays
                    // checked.
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_coupon);
                    dataBeans.get(position).setChecked(!checkBox.isChecked());
                    for(int i=0;i<dataBeans.size();i++){
                        if(i!=position){
                            dataBeans.get(i).setChecked(false);
                        }
                    }
                    couponAdapter.notifyDataSetChanged();

                }
            }
        });
    }



}
