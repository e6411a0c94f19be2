/*
 * Binds TestBean items to the given layout, but convert sets no views, so each row shows only the
 * layout's static content.
 */
package com.belnetia.question_jszg.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.bean.TestBean;

import java.util.List;

public class SelectedTestAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {
    public SelectedTestAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {

    }
}
