/*
 * Binds each question bank that was found to the fixed item_search_result row by setting its name
 * into tv_Title; the adapter sets its own layout and is built with no data.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.SearchExamBean;

/**
 * Question banks found by QuestionSearchResultActivity, one name per row.
 */
public class SearchResultAdapter extends BaseQuickAdapter<SearchExamBean.DataBean.ExamListBean.ListBean, BaseViewHolder> {

    public SearchResultAdapter() {
        super(R.layout.item_search_result);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchExamBean.DataBean.ExamListBean.ListBean item) {
        helper.setText(R.id.tv_Title, item.getName());
    }
}
