/*
 * Binds one question bank row: the classroom name, the total question count after the "总题数："
 * prefix, and click handling for its start button.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.MyQuestionBankBean;

import java.util.List;

public class QuestionListAdapter extends BaseQuickAdapter<MyQuestionBankBean.DataBean.ListBean, BaseViewHolder> {
    public QuestionListAdapter(int layoutResId, @Nullable List<MyQuestionBankBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyQuestionBankBean.DataBean.ListBean itemView) {

        // Taps on tv_Start go to the adapter's child-click listener along with the row position.
        holder.addOnClickListener(R.id.tv_Start);
        holder.setText(R.id.tv_Title, itemView.getClassroom_name());
        holder.setText(R.id.tv_Count, "总题数：" + itemView.getQuestion_num());
    }
}
