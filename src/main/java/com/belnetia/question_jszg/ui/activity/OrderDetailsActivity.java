/*
 * Shows one order, identified by the order_id intent extra: the presenter fetches it in initView,
 * and onDataCallBack fills status, receiver, address, goods list, order number, times and prices.
 * Deleting also goes through the presenter, and on success onDeleteOrderDataCallBack returns to
 * MyOrderActivity. The presenter is created in initView and released in onDestroy.
 */
package com.belnetia.question_jszg.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.OrderBean;
import com.belnetia.question_jszg.iview.IOrderDetailsActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IOrderDetailsActivityV2P;
import com.belnetia.question_jszg.presenter.OrderDetailsActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.OrderDetailsAdapter;

public class OrderDetailsActivity extends BaseActivity implements IOrderDetailsActivityDataCallBackListener {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Pay_Type)
    TextView tvPayType;
    @BindView(R.id.tv_Logistics)
    TextView tvLogistics;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.tv_Phone)
    TextView tvPhone;
    @BindView(R.id.tv_Address)
    TextView tvAddress;
    @BindView(R.id.rv_Goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_Order_Number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_Place_Order)
    TextView tvPlaceOrder;
    @BindView(R.id.tv_Pay_Time)
    TextView tvPayTime;
    @BindView(R.id.tv_Price)
    TextView tvPrice;
    @BindView(R.id.tv_Favourable_Price)
    TextView tvFavourablePrice;
    @BindView(R.id.tv_Delete_Order)
    TextView tvDeleteOrder;

    /**
     * Order id from the launching intent, used for both the detail request and the delete request.
     */
    private String mOrder_id;
    private IOrderDetailsActivityV2P mV2P;

    private OrderDetailsAdapter mAdapter;


    @Override
    public int getLayoutResID() {
        return R.layout.order_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mV2P = new OrderDetailsActivityPresenter(this);
        Intent intent = getIntent();
        mOrder_id = intent.getStringExtra("order_id");
        mAdapter = new OrderDetailsAdapter(R.layout.order_details_item, null);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(mAdapter);
        // The goods adapter is attached before the request, so the callback only has to hand it
        // data.
        mV2P.onRequestData(mOrder_id, this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Delete_Order, R.id.tv_Logistics})
    public void onViewClicked(View view) {
        // Back closes the screen; delete asks the presenter to remove the current order and leaves
        // only when onDeleteOrderDataCallBack arrives.
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Delete_Order:
                mV2P.onDeleteOrderData(mOrder_id, this);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDataCallBack(OrderBean.DataBean bean) {
        // Status "1" takes priority and shows trade closed whatever the payment state; otherwise
        // paid_status maps paid to trade success and waitpay to waiting, and any other value
        // leaves the label as laid out.
        if ("1".equals(bean.getStatus())) {
            tvPayType.setText("交易关闭");
        } else {
            switch (bean.getPaid_status()) {
                case "paid":
                    tvPayType.setText("交易成功");
                    break;
                case "waitpay":
                    tvPayType.setText("等待交易");
                    break;
                default:
                    break;
            }
        }
        // Receiver and phone come from the nested address object, while the shown address uses the
        // order's site field.
        tvName.setText(bean.getAddress().getReceiver());
        tvPhone.setText(bean.getAddress().getMobile());
        tvAddress.setText(bean.getSite());
        mAdapter.setNewData(bean.getGoods_list());
        tvOrderNumber.setText("订单编号：" + bean.getOut_trade_no());
        tvPlaceOrder.setText("下单时间：" + bean.getCreated_at());
        // Payment time is made visible only when paid_at is non-empty; otherwise the row keeps the
        // visibility the layout gives it.
        if (!bean.getPaid_at().equals("")) {
            tvPayTime.setVisibility(View.VISIBLE);
            tvPayTime.setText("支付时间：" + bean.getPaid_at());
        }
        tvPrice.setText("¥" + bean.getTotal_price());
        // A discount of exactly "0" shows 无 (none) in grey; any other value is shown as a
        // deduction, e.g. 5 gives -¥5.
        if (!bean.getTotal_agio().equals("0")) {
            tvFavourablePrice.setText("-¥" + bean.getTotal_agio());
        } else {
            tvFavourablePrice.setText("无");
            tvFavourablePrice.setTextColor(Color.parseColor("#666666"));
        }

    }

    @Override
    public void onDeleteOrderDataCallBack() {
        Intent intent = new Intent(this, MyOrderActivity.class);
        // 跳转前先关闭掉之前的Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // finish is also called so this screen closes even when no earlier MyOrderActivity exists.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mV2P.onDestroy();
    }
}
