/*
 * Binds exam-paper entries to rows showing the paper name and its question count as "题量：N题". It
 * registers the start button so taps on it reach the adapter's item-child click listener.
 */
package com.belnetia.question_jszg.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.ExaminationPaperListBean;

import java.util.List;

public class DailyPracticeAdapter extends BaseQuickAdapter<ExaminationPaperListBean, BaseViewHolder> {

    public DailyPracticeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationPaperListBean item) {
        helper.addOnClickListener(R.id.btn_start);
        helper.setText(R.id.tv_Name, item.getName());
        helper.setText(R.id.tv_Number, "题量：" + item.getCount_questions() + "题");
    }
}
