/*
 * Binds the goods of an order detail to rows with a cross-fade image, name, validity in days,
 * class hours and price. It uses the same row ids and text layout as MyOrderChildAdapter, but
 * reads OrderBean goods.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.OrderBean;

import java.util.List;

public class MyOrderDetailsAdapter extends BaseQuickAdapter<OrderBean.DataBean.GoodsListBean, BaseViewHolder> {
    /**
     * The raw List is passed to the base class unchecked. Its elements must be GoodsListBean, or
     * convert fails when it reads an item.
     */
    public MyOrderDetailsAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean.GoodsListBean item) {
        Glide.with(mContext)
                .load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.getView(R.id.img_Icon));
        helper.setText(R.id.tv_Name, item.getName());
        helper.setText(R.id.tv_Valid_Time,"有效期："+item.getValid_day()+"天");
        helper.setText(R.id.tv_Class,"课时："+item.getClass_hour());
        helper.setText(R.id.tv_Now_Price, "¥" + item.getPrice());
    }
}
