/*
 * Binds trial-video items to rows of a caller-chosen layout. Each cover is loaded with Glide into
 * img_Cover with a cross-fade, and the name goes into tv_Name.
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
import com.belnetia.question_jszg.bean.TrialVideoBean;

import java.util.List;

/**
 * 首页公开课（试听课）横向列表：封面和课程名称
 */
public class HomePagePublicClassAdapter extends BaseQuickAdapter<TrialVideoBean.DataBean.ListBean, BaseViewHolder> {

    public HomePagePublicClassAdapter(int layoutResId, @Nullable List<TrialVideoBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TrialVideoBean.DataBean.ListBean item) {
        // Glide ties the load to the adapter's context, and a new into() on the same ImageView
        // cancels that view's earlier request when a recycled row is rebound.
        Glide.with(mContext).load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.getView(R.id.img_Cover));
        helper.setText(R.id.tv_Name, item.getName());
    }
}
