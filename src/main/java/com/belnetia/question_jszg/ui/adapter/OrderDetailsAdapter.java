/*
 * Lists the goods of one order by name. Each row also shows its gifts, one per line, or hides the
 * gift block when there are none.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.OrderBean;

import java.util.List;

public class OrderDetailsAdapter extends BaseQuickAdapter<OrderBean.DataBean.GoodsListBean, BaseViewHolder> {
    public OrderDetailsAdapter(int layoutResId, @Nullable List<OrderBean.DataBean.GoodsListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderBean.DataBean.GoodsListBean item) {
        helper.setText(R.id.tv_Title, item.getName());
        // A null or empty gift list hides the whole block, so a recycled row never shows gifts
        // from another item.
        if (item.getGift_list() != null && item.getGift_list().size() > 0){
            helper.getView(R.id.ll_Premium).setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < item.getGift_list().size(); i++) {
                // Every gift name ends with a newline, including the last one; two gifts give
                // "A\nB\n".
                stringBuilder.append(item.getGift_list().get(i).getGift_name() + "\n");
            }
            helper.setText(R.id.tv_Premium,stringBuilder);
        }else {
            helper.getView(R.id.ll_Premium).setVisibility(View.GONE);
        }
    }

}
