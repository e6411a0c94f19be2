/*
 * Backs a collected-live list whose rows get empty title, date-time and count text for each item,
 * whatever the item holds.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;

import java.util.List;

public class CollectLiveAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public CollectLiveAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Setting blank text still resets recycled rows, so no earlier content stays visible.
        helper.setText(R.id.tv_Title, "");
        helper.setText(R.id.tv_Date_Time, "");
        helper.setText(R.id.tv_Count, "");
    }
}
