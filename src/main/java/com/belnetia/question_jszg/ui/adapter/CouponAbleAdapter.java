/*
 * Renders coupons that can be picked for an order: each row shows a type-specific icon, amount and
 * caption, the validity period, and either a checkbox area or an unusable label chosen by the
 * bean's able flag. Taps on the checkbox area go to the adapter's item child click listener, and
 * the box only mirrors the bean's checked flag.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.CouponsBean;
import com.belnetia.question_jszg.utils.StringUtils;

public class CouponAbleAdapter extends BaseQuickAdapter<CouponsBean.DataBean, BaseViewHolder> {

    public CouponAbleAdapter() {
        super(R.layout.adapter_coupon_able_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CouponsBean.DataBean item) {
        CheckBox checkBox = helper.getView(R.id.cb_coupon);
        checkBox.setChecked(item.isChecked());
        TextView tvMj = helper.getView(R.id.tv_mj);
        TextView tvDz = helper.getView(R.id.tv_dz);
        String price = StringUtils.subZeroAndDot(item.getType_value());
        String des = "";
        @DrawableRes
        int icon = 0;
        // The type string must parse as an int or binding throws NumberFormatException. Type 2
        // shows type_reduce as the amount and embeds type_value in the caption; type 3 keeps
        // type_value as the amount and an empty caption.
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
        // Keeps the first ten characters, a yyyy-MM-dd prefix, and swaps hyphens for dots; a
        // shorter time string throws StringIndexOutOfBoundsException.
        String s = item.getStart_time().substring(0, 10).replace("-", ".");
        String end = item.getEnd_time().substring(0, 10).replace("-", ".");
        helper.setText(R.id.tv_date, s + " - " + end);
        helper.addOnClickListener(R.id.ll_cb);
        // Exactly one of the checkbox area and the unusable label is visible, and both are set on
        // every bind so recycled rows keep no stale state.
        helper.getView(R.id.ll_cb).setVisibility(item.isAble()?View.VISIBLE:View.GONE);
        helper.getView(R.id.tv_unable_use).setVisibility(!item.isAble()?View.VISIBLE:View.GONE);
    }
}
