/*
 * Shows each tag of a combo package detail as a single text label in its own list row.
 */
package com.belnetia.question_jszg.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.ComboDetailBean;

import java.util.List;

public class ComboDetailTagAdapter extends BaseQuickAdapter<ComboDetailBean.DataBean.TagBean, BaseViewHolder> {

    /**
     * The raw List parameter accepts any list, but its elements must be TagBean objects, or the
     * cast into convert fails with a ClassCastException at bind time.
     */
    public ComboDetailTagAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComboDetailBean.DataBean.TagBean item) {
        helper.setText(R.id.tv_tag,item.getTag_name());
    }
}
