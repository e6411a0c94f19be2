/*
 * Binds each order to a row showing the order number, the first good's name, the total, a state
 * label and a live countdown. Each holder keeps its own CountDownTimer, which is cancelled on
 * rebind before a new one starts. Every started timer is also recorded in countDownMap, so
 * cancelAllTimers can stop them all at once.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.OrderListBean;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

public class MyOrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ListBean, MyOrderListAdapter.OrderViewHolder> {

    /**
     * Started timers, keyed by the hashCode of the countdown view. A rebound holder has the same
     * view, so its new timer replaces the old entry.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    /**
     * The time the adapter was created. Each row's server remaining time is reduced by the time
     * that has passed since then.
     */
    private long currentTime = System.currentTimeMillis();

    public MyOrderListAdapter(int layoutResId, @Nullable List<OrderListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@Nullable OrderViewHolder helper, OrderListBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_Delete_Order);
        helper.addOnClickListener(R.id.tv_Logistics);
        helper.addOnClickListener(R.id.tv_Pay_Order);
        helper.setText(R.id.tv_Order_Number, "订单号：" + item.getOut_trade_no());
        // The title and the premium check read only the first good, so every order is expected to
        // have at least one.
        helper.setText(R.id.tv_Title, item.getGoodList().get(0).getName());
        // For example, a remaining time of 120 seconds with 30 seconds passed since creation gives
        // 120000 - 30000 = 90000 ms of countdown.
        long remainingTimeMillis = item.getRemaining_time()*1000 - (System.currentTimeMillis() - currentTime);

        // Cancelling first stops the timer from the row this holder showed before, so two timers
        // never write to the same view.
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }
        if (remainingTimeMillis > 0) {
            helper.setVisible(R.id.tv_Count_Down, true);
            helper.countDownTimer = new CountDownTimer(remainingTimeMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 更新UI显示倒计时
                    String time = "剩余" + Tools.getOrderCountTimeByLong(millisUntilFinished);
                    SpannableString spannableString = new SpannableString(time);
                    ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.subjectColor));
                    ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.subjectColor));
                    // Index 2 skips the two-character prefix. Given a text such as "剩余1天3小时…", the
                    // day count and then the hour count are coloured. Without a day part, only the
                    // span from index 2 up to "小" is coloured.
                    if (time.contains("天")) {
                        spannableString.setSpan(colorSpan1, 2, time.indexOf("天"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(colorSpan2, time.indexOf("天") + 1, time.indexOf("小"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString.setSpan(colorSpan2, 2, time.indexOf("小"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    helper.setText(R.id.tv_Count_Down, spannableString);
                }

                @Override
                public void onFinish() {
                    // 倒计时结束时隐藏
                    helper.setVisible(R.id.tv_Count_Down, false);
                }
            }.start();
            countDownMap.put(helper.getView(R.id.tv_Count_Down).hashCode(), helper.countDownTimer);
        } else {
            helper.setVisible(R.id.tv_Count_Down, false);
        }

        // The premium row is shown whenever the first good has a gift list, even an empty one.
        if (item.getGoodList().get(0).getGift_list() != null) {
            helper.setVisible(R.id.ll_Premium, true);
        } else {
            helper.setVisible(R.id.ll_Premium, false);
        }
        helper.setText(R.id.tv_Price, "¥" + item.getTotal_fee());
        // Status "1" is treated as closed and hides the pay button. Otherwise waitpay shows it,
        // paid hides it, and any other paid status leaves the row as it was.
        if ("1".equals(item.getStatus())) {
            helper.setText(R.id.tv_Pay_Type, "交易关闭");
            helper.setTextColor(R.id.tv_Pay_Type, Color.parseColor("#999999"));
            helper.getView(R.id.tv_Pay_Order).setVisibility(View.GONE);
        } else {
            switch (item.getPaid_status()) {
                case "waitpay":
                    helper.setText(R.id.tv_Pay_Type, "待付款");
                    helper.setTextColor(R.id.tv_Pay_Type, ContextCompat.getColor(mContext, R.color.subjectColor));
                    helper.getView(R.id.tv_Pay_Order).setVisibility(View.VISIBLE);
                    break;
                case "paid":
                    helper.setText(R.id.tv_Pay_Type, "交易成功");
                    helper.setTextColor(R.id.tv_Pay_Type, ContextCompat.getColor(mContext, R.color.subjectColor));
                    helper.getView(R.id.tv_Pay_Order).setVisibility(View.GONE);
                    break;
            }
        }
    }

    static class OrderViewHolder extends BaseViewHolder {
        public CountDownTimer countDownTimer;

        public OrderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Cancels every timer recorded in countDownMap. The map is not cleared, and holders keep their
     * references to the timers.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

}
