package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.utils.ResUtils;

/**
 * Second-level exams of the category chosen in ElectiveExamActivity. The picked row is drawn in
 * the theme red, the rest in black, matching the category tabs.
 */
public class ExamSecondaryAdapter extends BaseQuickAdapter<SubjectBean.DataBean.ListBeanX, BaseViewHolder> {

    public ExamSecondaryAdapter() {
        super(R.layout.item_exam_secondary);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SubjectBean.DataBean.ListBeanX item) {
        helper.setText(R.id.tv_Name, item.getName());
        helper.setTextColor(R.id.tv_Name, ResUtils.getColor(item.isSelect() ? R.color.color_e60012 : R.color.black));
    }
}
