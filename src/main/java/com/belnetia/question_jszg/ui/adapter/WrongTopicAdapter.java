/*
 * Fills one wrong-question row per answer record with the exam type in brackets, the exam name,
 * created_at as the time taken, and the wrong count followed by 题. The caller chooses the row
 * layout through the constructor.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.WrongTopicBean;

import java.util.List;

/**
 * 我的错题：每行一次答题记录，显示试卷类型、名称、做题时间和错题数量。
 */
public class WrongTopicAdapter extends BaseQuickAdapter<WrongTopicBean.DataBean.ListBean, BaseViewHolder> {

    public WrongTopicAdapter(int layoutResId, @Nullable List<WrongTopicBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WrongTopicBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Type, "【" + item.getType_name() + "】");
        helper.setText(R.id.tv_Name, item.getExam_name());
        helper.setText(R.id.tv_Time, "做题时间：" + item.getCreated_at());
        // A record with 3 wrong answers reads "错题数量：3题".
        helper.setText(R.id.tv_Number, "错题数量：" + item.getWrong_total() + "题");
    }
}
