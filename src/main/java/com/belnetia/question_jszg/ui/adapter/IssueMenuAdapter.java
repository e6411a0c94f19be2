/*
 * Binds each quick-question item to a grid cell by setting its problem name into tv_Name; the
 * layout id is chosen by the caller and must contain that view.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.QuestionListBean;

import java.util.List;

/**
 * 帮助与反馈的快捷问题宫格，每格显示问题名称
 */
public class IssueMenuAdapter extends BaseQuickAdapter<QuestionListBean.DataBean.ListBean, BaseViewHolder> {

    public IssueMenuAdapter(int layoutResId, @Nullable List<QuestionListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuestionListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Name, item.getProblem_name());
    }
}
