/*
 * Renders the user's own coupons, where status decides the look: status 1 gets the coloured icon,
 * red background and a red 立即使用 label, while any other status gets grey icons and the grey
 * background. Type sets the amount, the caption and which of tv_mj and tv_dz shows, as in the
 * other coupon adapters. The adapter registers no click listeners of its own.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.CouponListBean;
import com.belnetia.question_jszg.utils.ResUtils;
import com.belnetia.question_jszg.utils.StringUtils;

public class CouponsListAdapter extends BaseQuickAdapter<CouponListBean.DataBean.ListBean, BaseViewHolder> {

    public CouponsListAdapter() {
        super(R.layout.adapter_coupon_list_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CouponListBean.DataBean.ListBean item) {
        TextView tvMj = helper.getView(R.id.tv_mj);
        TextView tvDz = helper.getView(R.id.tv_dz);
        TextView tvUse = helper.getView(R.id.tv_use);
        String price = StringUtils.subZeroAndDot(item.getType_value());
        String des = "";
        @DrawableRes
        int icon = 0;
        int type = Integer.parseInt(item.getType());
        // Both type and status must be numeric strings, else Integer.parseInt throws
        // NumberFormatException and the row fails to bind.
        int status = Integer.parseInt(item.getStatus());
        if (type == 1) {
            price = StringUtils.subZeroAndDot(item.getType_value());
            des = "可抵现金";
            icon = status==1?R.mipmap.ic_coupon_dx:R.mipmap.ic_coupon_dx_g;
            tvMj.setVisibility(View.VISIBLE);
            tvDz.setVisibility(View.GONE);
        }
        if (type == 2) {
            icon = status==1?R.mipmap.ic_coupon_mj:R.mipmap.ic_coupon_mj_g;
            // For type 2 the large amount is the reduction, while type_value becomes the spend
            // threshold in the caption.
            price = StringUtils.subZeroAndDot(item.getType_reduce());
            des = "满" + StringUtils.subZeroAndDot(item.getType_value()) + "可用";
            tvMj.setVisibility(View.VISIBLE);
            tvDz.setVisibility(View.GONE);
        }
        if (type == 3) {
            icon = status==1?R.mipmap.ic_coupon_dz:R.mipmap.ic_coupon_dx_g;
            tvMj.setVisibility(View.GONE);
            tvDz.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_price, price);
        helper.setText(R.id.tv_des, des);
        helper.setImageResource(R.id.iv_coupon_tag, icon);
        // Takes the first ten characters of each time and turns yyyy-MM-dd into yyyy.MM.dd;
        // strings shorter than ten characters throw.
        String s = item.getStart_time().substring(0, 10).replace("-", ".");
        String end = item.getEnd_time().substring(0, 10).replace("-", ".");
        helper.setText(R.id.tv_date, s + " - " + end);
        // Background depends only on status 1 versus everything else, so statuses 2 and 3 share
        // the grey shape.
        helper.getView(R.id.ll_coupon_bg).setBackground(ResUtils.getDrawable(status==1?R.drawable.shape_red_radius_shape_43:R.drawable.shape_4dp_bg_color_bb));
        // Statuses 2 and 3 set 已使用 and 已过期 in grey; a status outside 1 to 3 leaves tvUse with
        // whatever text and colour the recycled view last had.
        if (status==1){
            tvUse.setText("立即使用");
            tvUse.setTextColor(ResUtils.getColor(R.color.color_fb4343));
        }
        if (status==2){
            tvUse.setText("已使用");
            tvUse.setTextColor(ResUtils.getColor(R.color.color_6));
        }
        if (status==3){
            tvUse.setText("已过期");
            tvUse.setTextColor(ResUtils.getColor(R.color.color_6));
        }
    }
}
