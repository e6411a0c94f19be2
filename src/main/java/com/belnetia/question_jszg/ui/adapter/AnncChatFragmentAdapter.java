/*
 * Shows the content text of each announcement in a single list row; the base quick adapter
 * supplies the view holders, and convert fills only that one text view per item.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.AnncBean;

import java.util.List;

public class AnncChatFragmentAdapter extends BaseQuickAdapter<AnncBean.AnncDataBean, BaseViewHolder> {

    public AnncChatFragmentAdapter(int layoutResId, @Nullable List<AnncBean.AnncDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AnncBean.AnncDataBean item) {
        // Content is set on every bind, so a recycled row always shows its current item's text.
        helper.setText(R.id.tv_Chat_Content, item.getContent());
    }


}
