/*
 * Binds an exam paper row with its name, time limit and total question count. It registers
 * tv_Begin so that taps on it reach the adapter's item-child click listener.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.ExaminationPaperListBean;

import java.util.List;

public class QuestionBankDetailsAdapter extends BaseQuickAdapter<ExaminationPaperListBean, BaseViewHolder> {

    public QuestionBankDetailsAdapter(int layoutResId, @Nullable List<ExaminationPaperListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationPaperListBean item) {
        helper.addOnClickListener(R.id.tv_Begin);
        helper.setText(R.id.tv_Title, item.getName());
        // The time value is shown as received, with the minute unit added as text after it.
        helper.setText(R.id.tv_Time, "考试时限：" + item.getTime() + "分钟");
        helper.setText(R.id.tv_Question_Number, "总题数：" + item.getCount_questions());
    }
}
