/*
 * Binds a question-bank search hit to a row: the title, the current and original prices each after
 * ¥, the paper count and the question count.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.SearchExamBean;

import java.util.List;

/**
 * 搜索结果 题库适配器，与题库套餐列表（PackageListAdapter）同样的行 information_item
 */
public class SearchInformationAdapter extends BaseQuickAdapter<SearchExamBean.DataBean.ExamListBean.ListBean, BaseViewHolder> {

    public SearchInformationAdapter(int layoutResId, @Nullable List<SearchExamBean.DataBean.ExamListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchExamBean.DataBean.ExamListBean.ListBean item) {
        helper.setText(R.id.tv_Title, item.getName());
        // Both prices are shown as sent, without the zero trimming that the course search rows
        // apply to their current price.
        helper.setText(R.id.tv_Price, "¥" + item.getNow_price());
        helper.setText(R.id.tv_Old_Price, "¥" + item.getPrice());
        ((TextView) helper.getView(R.id.tv_Old_Price)).getPaint().setStrikeThruText(true); //加线
        // The paper count is followed by 套, while the question count has no unit.
        helper.setText(R.id.tv_Paper_Number, "试卷数量: " + item.getExam_num() + "套");
        helper.setText(R.id.tv_Topic_Number, "题量: " + item.getQuestion_num());
    }
}
