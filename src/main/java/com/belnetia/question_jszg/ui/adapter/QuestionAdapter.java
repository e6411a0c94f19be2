/*
 * Binds each question list entry to a row that shows only its problem name in tv_Title. No click
 * targets or other views are set.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.QuestionListBean;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<QuestionListBean.DataBean.ListBean,BaseViewHolder> {

    /**
     * The caller supplies the row layout, which must contain a tv_Title view.
     */
    public QuestionAdapter(int layoutResId, @Nullable List<QuestionListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuestionListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Title,item.getProblem_name());
    }
}
