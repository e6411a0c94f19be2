/*
 * Binds each collected exam to a row showing its name, when it was collected and how many of its
 * questions were collected.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.CollectingBean;

import java.util.List;

public class CollectQuestionAdapter extends BaseQuickAdapter<CollectingBean.DataBean.ListBean, BaseViewHolder> {
    public CollectQuestionAdapter(int layoutResId, @Nullable List<CollectingBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectingBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Title, item.getExam_name());
        helper.setText(R.id.tv_Date_Time, "收藏时间：" + item.getCreated_at());
        // The count is wrapped in fixed label text, e.g. a total of 8 reads as "收藏题目：8题".
        helper.setText(R.id.tv_Count, "收藏题目：" + item.getFavorite_total() + "题");
    }
}
