/*
 * Binds one day per row: the date as sent, and the day's learning time cut down to whole minutes,
 * so 59 seconds reads 0分钟 and 119 reads 1分钟.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.LearningTimeBean;

import java.util.List;

/**
 * 学习时长明细：每行一天，显示日期和当天的学习分钟数
 */
public class LearningTimeAdapter extends BaseQuickAdapter<LearningTimeBean.DataBean.ListBean, BaseViewHolder> {

    public LearningTimeAdapter(int layoutResId, @Nullable List<LearningTimeBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LearningTimeBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Date, item.getLearn_date());
        // learn_time is in seconds, shown in whole minutes.
        helper.setText(R.id.tv_Time, item.getLearn_time() / 60 + "分钟");
    }
}
