/*
 * Binds each practice record to a row: the exam type in brackets, the exam name, the start time,
 * and answered versus total progress. The redo and full-analysis buttons are registered as child
 * clicks, so the host handles them through the adapter's item-child click listener.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.TakeNotesBean;

import java.util.List;

/**
 * 做题记录：试卷类型、名称、做题时间、做题进度，以及"重新做题"和"全部解析"两个按钮。
 */
public class TopicRecordAdapter extends BaseQuickAdapter<TakeNotesBean.DataBean.ListBean, BaseViewHolder> {

    public TopicRecordAdapter(int layoutResId, @Nullable List<TakeNotesBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TakeNotesBean.DataBean.ListBean item) {
        // Both buttons report through the item-child click listener.
        helper.addOnClickListener(R.id.tv_Anew).addOnClickListener(R.id.tv_Analysis);
        // getExam() is dereferenced for the type, the name and the question total, so every record
        // needs a non-null exam.
        helper.setText(R.id.tv_Type, "【" + item.getExam().getType_name() + "】");
        helper.setText(R.id.tv_Name, item.getExam().getName());
        helper.setText(R.id.tv_Time, "做题时间：" + item.getStart_time());
        // 12 answered of 50 reads "做题进度：12/50".
        helper.setText(R.id.tv_Progress, "做题进度：" + item.getAnswered_count() + "/" + item.getExam().getCount_questions());
    }
}
