/*
 * Renders coupons the user can claim, using the same type-based icon, amount and caption rules as
 * the selectable coupon list, plus either a claimed marker or a claim button. The button tv_btn is
 * registered as a child click, so claiming is handled by whoever sets the adapter's item child
 * click listener.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.CouponsBean;
import com.belnetia.question_jszg.utils.StringUtils;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponsBean.DataBean, BaseViewHolder> {

    public CouponAdapter(@Nullable List<CouponsBean.DataBean> data) {
        super(R.layout.adapter_coupon_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CouponsBean.DataBean item) {
        TextView tvMj = helper.getView(R.id.tv_mj);
        TextView tvDz = helper.getView(R.id.tv_dz);
        // Default amount is type_value, which types 1 and 3 keep; only type 2 replaces it with
        // type_reduce and moves type_value into the caption.
        String price = StringUtils.subZeroAndDot(item.getType_value());
        String des = "";
        @DrawableRes
        int icon = 0;
        // A non-numeric type makes Integer.parseInt throw NumberFormatException during binding.
        int type = Integer.parseInt(item.getType());
        if (type == 1) {
            price = StringUtils.subZeroAndDot(item.getType_value());
            des = "可抵现金";
            icon = R.mipmap.ic_coupon_dx;
            tvMj.setVisibility(View.VISIBLE);
            tvDz.setVisibility(View.GONE);
        }
        if (type == 2) {
            icon = R.mipmap.ic_coupon_mj;
            price = StringUtils.subZeroAndDot(item.getType_reduce());
            des = "满" + StringUtils.subZeroAndDot(item.getType_value()) + "可用";
            tvMj.setVisibility(View.VISIBLE);
            tvDz.setVisibility(View.GONE);
        }
        if (type == 3) {
            icon = R.mipmap.ic_coupon_dz;
            tvMj.setVisibility(View.GONE);
            tvDz.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_price, price);
        helper.setText(R.id.tv_des, des);
        helper.setImageResource(R.id.iv_coupon_tag, icon);
        // Only the exact string "1" counts as received; any other value shows the claim button
        // instead.
        if (item.getIs_receive().equals("1")) {
            helper.getView(R.id.iv_received).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_btn).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_received).setVisibility(View.GONE);
            helper.getView(R.id.tv_btn).setVisibility(View.VISIBLE);
        }
        // Keeps the first ten characters of each time and replaces hyphens with dots, so a
        // yyyy-MM-dd prefix becomes yyyy.MM.dd; shorter strings throw
        // StringIndexOutOfBoundsException.
        String s = item.getStart_time().substring(0, 10).replace("-", ".");
        String end = item.getEnd_time().substring(0, 10).replace("-", ".");
        helper.setText(R.id.tv_date, s + " - " + end);
        helper.addOnClickListener(R.id.tv_btn);
    }
}
