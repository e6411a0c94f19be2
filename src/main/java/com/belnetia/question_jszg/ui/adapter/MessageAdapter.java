/*
 * Adapter for TestBean rows that hands its layout and data to BaseQuickAdapter; binding leaves
 * each inflated row exactly as the layout defines it.
 */
package com.belnetia.question_jszg.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.bean.TestBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {
    public MessageAdapter(int layoutResId, List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {

    }
}
