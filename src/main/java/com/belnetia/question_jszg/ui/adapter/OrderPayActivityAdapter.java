/*
 * Lists the goods being paid for, showing each good's name and its price with a ¥ sign in front.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.OrderBean;
import com.belnetia.question_jszg.utils.StringUtils;

import java.util.List;

public class OrderPayActivityAdapter extends BaseQuickAdapter<OrderBean.DataBean.GoodsListBean, BaseViewHolder> {

    public OrderPayActivityAdapter(int layoutResId, @Nullable List<OrderBean.DataBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderBean.DataBean.GoodsListBean item) {

        helper.setText(R.id.tv_Title, "订单名称："+item.getName());
        // The price goes through StringUtils.subZeroAndDot before the ¥ sign is added.
        helper.setText(R.id.tv_Price, "¥"+ StringUtils.subZeroAndDot(item.getPrice()));
    }

}
