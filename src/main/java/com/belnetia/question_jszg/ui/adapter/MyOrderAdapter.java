/*
 * Binds each order to a row with a pay or reorder button, the order's total and number, and a
 * creation time. When the total is non-zero, a struck-through original price is shown as the sum
 * of its goods. Each row also builds a nested vertical list of its goods through
 * MyOrderChildAdapter.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.OrderListBean;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ListBean, BaseViewHolder> {

    public MyOrderAdapter(int layoutResId, List<OrderListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.ListBean item) {
        // Taps on the pay button go to the child-click listener. The button's label and visibility
        // below tell the handler which action the row offers.
        helper.addOnClickListener(R.id.tv_Pay);
        // Status "1" shows the button, labelled for reordering, only when getIs_renew is 1.
        // Otherwise the button is hidden.
        if ("1".equals(item.getStatus())) {
            if(item.getIs_renew()==1){
                helper.setText(R.id.tv_Pay, "重新下单");
                helper.setVisible(R.id.tv_Pay, true);
            }else {
                helper.setVisible(R.id.tv_Pay, false);
            }
        } else {
            // The button is shown; paid statuses other than waitpay and paid leave its text as it was last set.
            helper.setVisible(R.id.tv_Pay, true);
            switch (item.getPaid_status()) {
                case "waitpay":
                    helper.setText(R.id.tv_Pay, "立即支付");
                    break;
                case "paid":
                    helper.setText(R.id.tv_Pay, "订单完成");
                    helper.setBackgroundColor(R.id.tv_Pay, ContextCompat.getColor(mContext, R.color.white));
                    helper.setTextColor(R.id.tv_Pay, Color.parseColor("#999999"));
                    break;

            }
        }

        // The original price is what the goods cost together.
        double oldPrice = 0;
        for (int i = 0; i < item.getGoodList().size(); i++) {
            // Each price is parsed as a double and summed. For goods priced "30" and "20",
            // oldPrice becomes 50.0, and the row shows "¥50.0".
            oldPrice += Double.parseDouble(item.getGoodList().get(i).getPrice());
        }
        // The original price appears only when the total fee does not parse to 0.0. Setting the
        // strike-through flag on top of the existing paint flags leaves the other text styling in
        // place.
        if (0.0 != Double.parseDouble(item.getTotal_fee())) {
            helper.getView(R.id.tv_Old_Price).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_Old_Price, "¥" + oldPrice);
            TextView text = helper.getView(R.id.tv_Old_Price);
            text.setPaintFlags(text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            helper.getView(R.id.tv_Old_Price).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_Price, "¥" + item.getTotal_fee());
        helper.setText(R.id.tv_Number, "订单编号：" + item.getOut_trade_no());
        helper.setText(R.id.tv_Time, item.getCreated_at());

        RecyclerView rlv = helper.getView(R.id.recycle_child);
        // A new child adapter and layout manager are created on every bind, so the nested list
        // always shows this order's goods.
        MyOrderChildAdapter orderChildAdapter=new MyOrderChildAdapter(R.layout.item_rlv_order_details,item.getGoodList());
        rlv.setLayoutManager(new LinearLayoutManager(mContext));
        rlv.setAdapter(orderChildAdapter);
    }
}
