/*
 * Shows one unpaid order and lets the user cancel it or go on to pay. initView reads the order id
 * from the launching intent, sets up an empty goods list and asks the presenter for the order. The
 * presenter answers through onDataCallBack, which fills the address, goods and price views. Cancel
 * goes through the presenter and ends in onCancelOrderDataCallBack, while pay hands the same order
 * id to OrderPayActivity. The order id field is the state all three actions share, and the
 * presenter is released in onDestroy.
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
import com.belnetia.question_jszg.iview.IUnpaidOrderActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IUnpaidOrderActivityV2P;
import com.belnetia.question_jszg.presenter.UnpaidOrderActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.OrderDetailsAdapter;

public class UnpaidOrderActivity extends BaseActivity implements IUnpaidOrderActivityDataCallBackListener {

     @BindView(R.id.img_Back)
     ImageView imgBack;
     @BindView(R.id.tv_Name)
     TextView tvName;
     @BindView(R.id.tv_Phone)
     TextView tvPhone;
     @BindView(R.id.tv_Address)
     TextView tvAddress;
     @BindView(R.id.tv_Order_Number)
     TextView tvOrderNumber;
     @BindView(R.id.tv_Order_Time)
     TextView tvOrderTime;
     @BindView(R.id.tv_Original_Price)
     TextView tvOriginalPrice;
     @BindView(R.id.tv_Favourable_Price)
     TextView tvFavourablePrice;
     @BindView(R.id.tv_Pay_Price)
     TextView tvPayPrice;
     @BindView(R.id.tv_Cancel_Order)
     TextView tvCancelOrder;
     @BindView(R.id.tv_Pay)
     TextView tvPay;
     @BindView(R.id.rv_Goods)
     RecyclerView rvGoods;
     /**
      * Taken from the "order_id" extra and passed unchanged to the load, cancel and pay actions;
      * it is null if the launching intent did not carry that extra.
      */
     private String mOrder_id;
     private IUnpaidOrderActivityV2P mV2P;
     private OrderDetailsAdapter mAdapter;


     @Override
     protected void onCreate(Bundle savedInstanceState) {

          super.onCreate(savedInstanceState);
          // The @BindView fields and the @OnClick handler are wired only by this call, so the
          // views stay null until it returns.
          ButterKnife.bind(this);

     }


     @Override
     public void initView() {

          // The presenter gets this activity as its listener, which is how onDataCallBack and
          // onCancelOrderDataCallBack are reached.
          mV2P = new UnpaidOrderActivityPresenter(this);
          Intent mIntent = getIntent();
          mOrder_id = mIntent.getStringExtra("order_id");
          // Starts with no rows; the goods list arrives later through setNewData in
          // onDataCallBack.
          mAdapter = new OrderDetailsAdapter(R.layout.order_details_item,null);
          rvGoods.setLayoutManager(new LinearLayoutManager(this));
          rvGoods.setAdapter(mAdapter);
          // The request is sent only after the adapter is attached to the list, so the callback
          // has an adapter to fill.
          mV2P.onRequestData(mOrder_id,this);

     }


     @Override
     public int getLayoutResID() {
          return R.layout.unpaid_order;
     }


     @OnClick({R.id.img_Back, R.id.tv_Cancel_Order, R.id.tv_Pay})
     public void onViewClicked(View view) {

          switch (view.getId()) {
               case R.id.img_Back:
                    finish();
                    break;
               case R.id.tv_Cancel_Order:
                    mV2P.onCancelOrderData(mOrder_id,this);
                    break;
               case R.id.tv_Pay:
                    // OrderPayActivity receives a fixed tag string plus this screen's order id, so
                    // it works on the same order.
                    Intent mIntent = new Intent(this, OrderPayActivity.class);
                    mIntent.putExtra("tag", "立即支付");
                    mIntent.putExtra("order_id", mOrder_id);
                    startActivity(mIntent);
                    break;
          }

     }


     /**
      * Fills every order view from one DataBean. Prices are the raw strings with a currency sign
      * in front and are not reformatted.
      */
     @SuppressLint("SetTextI18n")
     @Override
     public void onDataCallBack(OrderBean.DataBean mBean) {

          tvName.setText(mBean.getAddress().getReceiver());
          tvPhone.setText(mBean.getAddress().getMobile());
          tvAddress.setText(mBean.getSite());
          mAdapter.setNewData(mBean.getGoods_list());
          tvOrderNumber.setText("订单编号："+mBean.getOut_trade_no());
          tvOrderTime.setText("下单时间："+mBean.getCreated_at());
          tvOriginalPrice.setText("¥"+mBean.getTotal_price());
          tvPayPrice.setText("¥"+mBean.getTotal_fee());
          // Only the exact string "0" counts as no discount. For example, total_agio "5" shows
          // "-¥5", while "0" shows a fixed placeholder in grey #666666.
          if (!mBean.getTotal_agio().equals("0")){
               tvFavourablePrice.setText("-¥"+mBean.getTotal_agio());
          }else {
               tvFavourablePrice.setText("无");
               tvFavourablePrice.setTextColor(Color.parseColor("#666666"));
          }

     }


     @Override
     public void onCancelOrderDataCallBack() {
          // After a cancel, an existing MyOrderActivity is brought to the top and any activities
          // above it are cleared. This screen then closes.
          Intent mIntent = new Intent(this, MyOrderActivity.class);
          mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(mIntent);
          finish();
     }


     @Override
     protected void onDestroy() {

          super.onDestroy();
          // Releases the presenter after the activity's own teardown.
          mV2P.onDestroy();

     }

}
