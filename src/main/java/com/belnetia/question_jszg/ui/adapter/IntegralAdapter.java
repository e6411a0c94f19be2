/*
 * Binds one points record per row: the remark as its title, the creation time as sent, and the
 * coin change with a sign, where zero gets no sign and reads 0.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.IntegralBean;

import java.util.List;

/**
 * 积分明细：每行显示来源、时间和积分变动
 */
public class IntegralAdapter extends BaseQuickAdapter<IntegralBean.DataBean.ListBean, BaseViewHolder> {

    public IntegralAdapter(int layoutResId, @Nullable List<IntegralBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IntegralBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Title, item.getRemark());
        // created_at is shown exactly as the server sends it, with no formatting.
        helper.setText(R.id.tv_Time, item.getCreated_at());
        // A gain shows with a plus sign, so 10 reads "+10"; a spend keeps its minus sign.
        helper.setText(R.id.tv_Integral, (item.getCoin_num() > 0 ? "+" : "") + item.getCoin_num());
    }
}
