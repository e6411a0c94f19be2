/*
 * Shows one order per row with its number, the first good's name, creation time, total price and a
 * colored status label. The label is "closed" when status is "1". Otherwise it follows
 * paid_status: "waitpay" shows awaiting payment and "paid" shows paid.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.OrderListBean;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ListBean, BaseViewHolder> {

    public OrderListAdapter() {
        // The row layout is fixed to item_order_list, so callers pass no layout id.
        super(R.layout.item_order_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderListBean.DataBean.ListBean item) {
        TextView tvNumber = helper.getView(R.id.tv_order_list_number);
        TextView tvTitle = helper.getView(R.id.tv_order_list_title);
        TextView tvAmount = helper.getView(R.id.tv_order_list_amount);
        TextView tvTime = helper.getView(R.id.tv_order_list_time);
        TextView tvPrice = helper.getView(R.id.tv_order_list_price);
        TextView tvStatus = helper.getView(R.id.tv_order_list_status);

        tvNumber.setText("订单号："+item.getOut_trade_no());
        // The title uses only the first good in the order, so the goods list must hold at least
        // one entry.
        tvTitle.setText(item.getGoodList().get(0).getName());
        tvTime.setText("下单时间："+item.getCreated_at());
        tvPrice.setText("¥"+item.getTotal_fee());
        // A closed order shows "closed" whatever its paid_status is.
        if ("1".equals(item.getStatus())){
            tvStatus.setText("已关闭");
            tvStatus.setBackgroundResource(R.drawable.shape_tr_bl_4dp_color_999999);
        }else {
            // A paid_status other than "waitpay" or "paid" leaves the label's text and background
            // untouched.
            switch (item.getPaid_status()){
                case "waitpay"://待付款
                    tvStatus.setText("待付款");
                    tvStatus.setBackgroundResource(R.drawable.shape_tr_bl_4dp_color_e60012);
                    break;
                case "paid"://已付款
                    tvStatus.setText("已付款");
                    tvStatus.setBackgroundResource(R.drawable.shape_tr_bl_4dp_color_528afd);
                    break;
            }
        }
    }

}
