/*
 * The row layout passed in must contain tv_Name; convert sets each string into it unchanged, with
 * no formatting or click handling.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;

import java.util.List;

/**
 * Plain text drop-down list (e.g. years); each row shows its string in tv_Name.
 */
public class DropDownListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DropDownListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_Name, item);
    }
}
