/*
 * Binds each cart entry's classroom to a row. It shows the cover image, name, validity in days,
 * class hours, current price and a struck-through original price, plus a sold-out marker when the
 * classroom is disabled. Taps on tv_Delete go to the adapter's child-click listener.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.CartListBean;

import java.util.List;

public class MineCourseAdapter extends BaseQuickAdapter<CartListBean.DataBean.ListBean, BaseViewHolder> {
    public MineCourseAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartListBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_Delete);

        Glide.with(mContext).load(item.getClassRoom().getImg()).
                transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.getView(R.id.img_Icon));

        helper.setText(R.id.tv_Name, item.getClassRoom().getName());

        helper.setText(R.id.tv_Valid_Time, "有效期：" + item.getClassRoom().getValid_day() + "天");

        helper.setText(R.id.tv_Class, "课时：" + item.getClassRoom().getClass_hour());

        helper.setText(R.id.tv_Now_Price, "¥" + item.getClassRoom().getNow_price());

        ((TextView) helper.getView(R.id.tv_Original_Price)).getPaint().setStrikeThruText(true);
        // The strike-through flag was set on tv_Original_Price's paint just above, so this price
        // is drawn crossed out.
        helper.setText(R.id.tv_Original_Price, "¥" + item.getClassRoom().getPrice());

        // Both branches set the marker's visibility, so a row recycled from a disabled item does
        // not keep it. setVisible(false) makes the marker invisible but keeps its space in the
        // layout.
        if (item.getClassRoom().isDisabled()) {
            helper.setVisible(R.id.img_Sold_Out, true);

        } else {
            helper.setVisible(R.id.img_Sold_Out, false);
        }
    }
}
