/*
 * Lists question-type entries, binding only each entry's name into tv_Name; it registers no click
 * listeners of its own.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.TypeListBean;

import java.util.List;

public class ShowTopicListAdapter extends BaseQuickAdapter<TypeListBean.DataBean, BaseViewHolder> {

    public ShowTopicListAdapter(int layoutResId, @Nullable List<TypeListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull  BaseViewHolder helper, TypeListBean.DataBean item) {
        helper.setText(R.id.tv_Name,item.getName());

    }
}
