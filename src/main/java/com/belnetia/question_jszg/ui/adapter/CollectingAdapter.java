/*
 * Binds collected exams to rows that show the exam type in brackets, along with the exam name,
 * collection time and the number of collected questions.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.CollectingBean;

import java.util.List;

public class CollectingAdapter extends BaseQuickAdapter<CollectingBean.DataBean.ListBean, BaseViewHolder> {

    public CollectingAdapter(int layoutResId, @Nullable List<CollectingBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectingBean.DataBean.ListBean item) {
        // The type name is wrapped in full-width brackets, e.g. a type named X is shown as "【X】".
        helper.setText(R.id.tv_Type, "【"+item.getType_name()+"】");
        helper.setText(R.id.tv_Name,item.getExam_name());
        helper.setText(R.id.tv_Time,"收藏时间："+item.getCreated_at());
        helper.setText(R.id.tv_Number,"收藏题目："+item.getFavorite_total()+"题");
    }
}
