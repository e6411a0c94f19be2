/*
 * Fills each question-bank row with its classroom name, paper count and total question count.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.MyQuestionBankBean;

import java.util.List;

public class MyInformationPlanAdapter extends BaseQuickAdapter<MyQuestionBankBean.DataBean.ListBean, BaseViewHolder> {
    public MyInformationPlanAdapter(int layoutResId, @Nullable List<MyQuestionBankBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MyQuestionBankBean.DataBean.ListBean listBean) {
        // Taps on the select checkbox are reported through the adapter's child-click listener. The
        // adapter keeps no selection state of its own.
        baseViewHolder.addOnClickListener(R.id.cb_Select);
        baseViewHolder.setText(R.id.tv_Title, listBean.getClassroom_name());
        baseViewHolder.setText(R.id.tv_Paper_Number, "试卷总数：" + listBean.getExam_num());
        baseViewHolder.setText(R.id.tv_Count, "总题数：" + listBean.getQuestion_num());
    }
}
