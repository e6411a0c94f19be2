/*
 * Binds one item of an order's goods list to a row with a cross-fade image, name, validity in
 * days, class hours and price. MyOrderAdapter creates one of these adapters for each order row.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.OrderListBean;

import java.util.List;

public class MyOrderChildAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ListBean.GoodListBean, BaseViewHolder> {
    public MyOrderChildAdapter(int layoutResId, @Nullable List<OrderListBean.DataBean.ListBean.GoodListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.ListBean.GoodListBean item) {
        Glide.with(mContext)
                .load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.getView(R.id.img_Icon));
        helper.setText(R.id.tv_Name, item.getName());
        // The validity text is getValid_day placed between a prefix and the day unit. The price
        // that follows gets a "¥" prefix and no formatting.
        helper.setText(R.id.tv_Valid_Time,"有效期："+item.getValid_day()+"天");
        helper.setText(R.id.tv_Class,"课时："+item.getClass_hour());
        helper.setText(R.id.tv_Now_Price, "¥" + item.getPrice());
    }
}
