/*
 * Binds a question bank category tile with its name and an icon. Glide loads the icon from the
 * item's image URL and cross-fades it in over whatever the ImageView showed before.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.TypeListBean;

import java.util.List;

public class QuestionBankTypeAdapter extends BaseQuickAdapter<TypeListBean.DataBean, BaseViewHolder> {

    public QuestionBankTypeAdapter(int layoutResId, @Nullable List<TypeListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TypeListBean.DataBean item) {
        helper.setText(R.id.tv_Title, item.getName());
        // Loading into the same ImageView again cancels Glide's previous request for it, so a
        // recycled tile does not end up with the prior item's icon.
        Glide.with(mContext).load(item.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.getView(R.id.img_Icon));
    }
}
