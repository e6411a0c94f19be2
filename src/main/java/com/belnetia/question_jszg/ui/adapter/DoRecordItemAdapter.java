/*
 * Binds practice-record entries to rows: the exam type name in 【】 brackets, the exam name, the
 * start time, and progress as answered count over the exam's question count. For example, 12
 * answered out of 50 reads "做题进度：12/50". Both buttons are registered for item-child clicks.
 */
package com.belnetia.question_jszg.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.TakeNotesBean;

import java.util.List;

public class DoRecordItemAdapter extends BaseQuickAdapter<TakeNotesBean.DataBean.ListBean, BaseViewHolder> {

    public DoRecordItemAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeNotesBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.txt_btn_a).addOnClickListener(R.id.txt_btn_b);
        helper.setText(R.id.tv_Type, "【" + item.getExam().getType_name() + "】");
        helper.setText(R.id.tv_Name, item.getExam().getName());
        helper.setText(R.id.tv_Time, "做题时间：" + item.getStart_time());
        helper.setText(R.id.tv_Progress, "做题进度：" + item.getAnswered_count() + "/" + item.getExam().getCount_questions());
    }
}
