/*
 * Binds each type entry's name into the tv_Name text of its row.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.NewTypeBean;

import java.util.List;

public class ReadingRecordTypeAdapter extends BaseQuickAdapter<NewTypeBean.DataBean,BaseViewHolder> {
    public ReadingRecordTypeAdapter(int layoutResId, @Nullable List<NewTypeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewTypeBean.DataBean itemView) {

        holder.setText(R.id.tv_Name,itemView.getName());
    }
}
